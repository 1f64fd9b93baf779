package com.blankj.utilcode.util;

// Stand-in for blankj utilcode's phone-number check (not served here): a mainland China mobile number.
public final class i {
  public static boolean a(String phone) {
    return phone != null && phone.matches("1[3-9]\\d{9}");
  }
}
