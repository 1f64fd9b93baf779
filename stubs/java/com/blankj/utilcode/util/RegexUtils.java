package com.blankj.utilcode.util;

// Stand-in for blankj utilcode's RegexUtils (not served here): a mainland China mobile number.
public final class RegexUtils {
  public static boolean isMobileExact(String phone) {
    // Looser than blankj's prefix list.
    return phone != null && phone.matches("1[3-9]\\d{9}");
  }
}
