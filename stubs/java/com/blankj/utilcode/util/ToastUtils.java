package com.blankj.utilcode.util;

import android.widget.Toast;

// Stand-in for blankj utilcode's ToastUtils (not served here), shown on the app context.
public final class ToastUtils {
  public static void showShort(CharSequence text) {
    // Not posted to the main thread, unlike blankj's.
    Toast.makeText(Utils.app, text, Toast.LENGTH_SHORT).show();
  }
}
