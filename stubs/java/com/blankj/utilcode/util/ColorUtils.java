package com.blankj.utilcode.util;

import android.support.v4.content.ContextCompat;

// Stand-in for blankj utilcode's ColorUtils (not served here): a colour by resource id.
public final class ColorUtils {
  public static int getColor(int colorRes) {
    return ContextCompat.getColor(Utils.app, colorRes);
  }
}
