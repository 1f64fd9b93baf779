package com.blankj.utilcode.util;

import android.support.v4.content.ContextCompat;

// Stand-in for blankj utilcode's colour helper (not served here): a colour by resource id.
public final class d {
  public static int a(int colorRes) {
    return ContextCompat.getColor(Utils.app, colorRes);
  }
}
