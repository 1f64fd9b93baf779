/*
 * Holds one shared null element in a static final field, created when the class loads.
 */
package com.google.gson;

// Own class (gson's JsonNull is not an i): the JSON null element of this copy of the element tree.
public final class j extends i {
  public static final j a = new j();
}
