package com.google.gson;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class f extends i implements Iterable<i> {
  private final List<i> a;

  public f() {
    a = new ArrayList<i>();
  }

  /**
   * Adds the specified element to self; null is stored as the JSON null element.
   * @param element the element that needs to be added to the array.
   */
  public void a(i element) {
    // A null argument is replaced with j.a, so the list never holds a Java null.
    if (element == null) {
      element = j.a;
    }
    a.add(element);
  }

  @Override
  public Iterator<i> iterator() {
    return a.iterator();
  }

  @Override public boolean equals(Object o) {
    // Equality compares elements in order via List.equals, and hashCode matches it.
    return (o == this) || (o instanceof f
        && ((f) o).a.equals(a));
  }

  @Override public int hashCode() {
    return a.hashCode();
  }
}
