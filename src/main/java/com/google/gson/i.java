package com.google.gson;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.StringWriter;

/**
 * An element of a JSON tree: an array ({@link f}), an object ({@link k}),
 * a primitive ({@link l}) or null ({@link j}).
 */
public abstract class i {
  /**
   * Returns this element as an array.
   *
   * @throws IllegalStateException if this element is of another type.
   */
  public f a() {
    if (d()) {
      return (f) this;
    } else {
      // The message embeds toString(), which writes the whole element, so a large tree gives a
      // long message.
      throw new IllegalStateException("Not a JSON Array: " + this);
    }
  }

  /**
   * Returns this element as an object.
   *
   * @throws IllegalStateException if this element is of another type.
   */
  public k b() {
    if (f()) {
      return (k) this;
    } else {
      throw new IllegalStateException("Not a JSON Object: " + this);
    }
  }

  /**
   * Returns this element as a primitive.
   *
   * @throws IllegalStateException if this element is of another type.
   */
  public l c() {
    if (g()) {
      return (l) this;
    } else {
      throw new IllegalStateException("Not a JSON Primitive: " + this);
    }
  }

  /**
   * @return {@code true} if this element is an array.
   */
  public boolean d() {
    return this instanceof f;
  }

  /**
   * @return {@code true} if this element is the JSON null element.
   */
  public boolean e() {
    return this instanceof j;
  }

  /**
   * @return {@code true} if this element is an object.
   */
  public boolean f() {
    return this instanceof k;
  }

  /**
   * @return {@code true} if this element is a primitive.
   */
  public boolean g() {
    return this instanceof l;
  }

  @Override
  public String toString() {
    try {
      StringWriter stringWriter = new StringWriter();
      JsonWriter jsonWriter = new JsonWriter(stringWriter);
      // Lenient mode lets the writer emit values strict JSON rejects, such as NaN or infinite
      // numbers, so toString does not fail on them.
      jsonWriter.setLenient(true);
      com.google.gson.internal.h.a(this, jsonWriter);
      return stringWriter.toString();
    } catch (IOException e) {
      // A StringWriter does no real I/O, so an IOException is treated as impossible here.
      throw new AssertionError(e);
    }
  }
}
