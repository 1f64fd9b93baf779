/*
 * Walks an element tree recursively into a JsonWriter: the array branch writes each child with
 * this same method, the object branch always writes an empty {}, the scalar branch picks one of
 * three value writes, and anything else is written as null.
 */
package com.google.gson.internal;

import com.google.gson.i;
import com.google.gson.l;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

// Own class (gson's Streams.write takes gson's JsonElement): writes this copy's element tree (i) as JSON.
public final class h {
  public static void a(i element, JsonWriter out) throws IOException {
    // The tests run in the order d, f, g. An element that passes none of them falls through to
    // nullValue, so a d element whose a() yields two such children is written as [null,null].
    if (element.d()) {
      out.beginArray();
      for (i item : element.a()) a(item, out);
      out.endArray();
    } else if (element.f()) {
      out.beginObject().endObject();
    } else if (element.g()) {
      l p = element.c();
      if (p.o()) out.value(p.l());
      else if (p.n()) out.value(p.h());
      else out.value(p.m());
    } else {
      out.nullValue();
    }
  }
}
