package com.google.gson;

import com.google.gson.internal.LazilyParsedNumber;

import java.math.BigInteger;

/**
 * A JSON primitive value: a String, a Number or a Boolean.
 */
public final class l extends i {
  /**
   * Holds a Boolean, a Number or a String, set once by a constructor.
   */
  private final Object a;

  /**
   * @param value primitive wrapped in {@link Boolean}
   */
  public l(Boolean value) {
    com.google.gson.internal.$Gson$Preconditions.checkNotNull(value);
    this.a = value;
  }

  /**
   * @param number the value of primitive
   */
  public l(Number number) {
    com.google.gson.internal.$Gson$Preconditions.checkNotNull(number);
    this.a = number;
  }

  /**
   * @param string the value of primitive
   */
  public l(String string) {
    com.google.gson.internal.$Gson$Preconditions.checkNotNull(string);
    this.a = string;
  }

  /**
   * @return true if this primitive is a boolean, false otherwise.
   */
  public boolean n() {
    return a instanceof Boolean;
  }

  /**
   * Returns this element as a boolean. Numbers and strings are parsed with
   * {@link Boolean#parseBoolean(String)}.
   */
  public boolean h() {
    if (n()) {
      return (Boolean) a;
    } else {
      // parseBoolean is true only for the text "true" in any case, so a number such as 1 gives
      // false.
      return Boolean.parseBoolean(m());
    }
  }

  /**
   * @return true if this primitive is a {@link Number}
   */
  public boolean o() {
    return a instanceof Number;
  }

  /**
   * Returns this element as a {@link Number}. A String value is wrapped in a
   * lazily parsed {@code Number}.
   */
  public Number l() {
    // A String value is wrapped in a new object on every call.
    return a instanceof String ? new LazilyParsedNumber((String) a) : (Number) a;
  }

  /**
   * @return true if this primitive is a String, false otherwise.
   */
  public boolean p() {
    return a instanceof String;
  }

  /**
   * Returns this element as a string, for any primitive type.
   */
  public String m() {
    if (o()) {
      return l().toString();
    } else if (n()) {
      return ((Boolean) a).toString();
    } else {
      return (String) a;
    }
  }

  /**
   * Returns this element as a {@code double}; non-numbers are parsed from {@link #m()}.
   */
  public double i() {
    return o() ? ((Number) a).doubleValue() : Double.parseDouble(m());
  }

  /**
   * Returns this element as an {@code int}; non-numbers are parsed from {@link #m()}.
   */
  public int j() {
    // Numbers are narrowed without a range check: the long 3000000000 gives -1294967296 and 2.9
    // gives 2. A string such as "2.9" makes parseInt throw NumberFormatException.
    return o() ? ((Number) a).intValue() : Integer.parseInt(m());
  }

  /**
   * Returns this element as a {@code long}; non-numbers are parsed from {@link #m()}.
   */
  public long k() {
    return o() ? ((Number) a).longValue() : Long.parseLong(m());
  }

  @Override 
  public int hashCode() {
    if (a == null) {
      return 31;
    }

    // Integral types hash by their long value, so Integer 5 and Long 5, which equals treats as
    // equal, share a hash.
    if (a(this)) {
      long value = l().longValue();
      return (int)(value ^ (value >>> 32));
    }
    if (a instanceof Number) {
      long value = Double.doubleToLongBits(l().doubleValue());
      return (int)(value ^ (value >>> 32));
    }
    return a.hashCode();
  }

  @Override public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }

    l other = (l) obj;
    if (a == null) {
      return other.a == null;
    }

    if (a(this) && a(other)) {
      return l().longValue() == other.l().longValue();
    }
    // Mixed number types are compared as doubles, so Integer 1 equals Double 1.0.
    if (a instanceof Number && other.a instanceof Number) {
      double first = l().doubleValue();
      // Java standard types other than double return true for two NaN. So, need
      // special handling for double.
      double second = other.l().doubleValue();
      // NaN never equals itself with ==, so two NaN values are matched explicitly.
      return first == second || (Double.isNaN(first) && Double.isNaN(second));
    }
    // A Boolean never equals a String here, so true and "true" differ.
    return a.equals(other.a);
  }

  /**
   * Whether the value is an integral number type.
   */
  private static boolean a(l primitive) {
    // Only a stored Number counts; a String of digits is not integral even though l() can read it
    // as a number.
    if (primitive.a instanceof Number) {
      Number number = (Number) primitive.a;
      return number instanceof BigInteger || number instanceof Long || number instanceof Integer
          || number instanceof Short || number instanceof Byte;
    }
    return false;
  }
}
