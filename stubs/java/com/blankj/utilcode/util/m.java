package com.blankj.utilcode.util;

import android.widget.Toast;

// Stand-in for blankj utilcode's short toast (not served here), shown on the app context.
public final class m {
  public static void a(CharSequence text) {
    Toast.makeText(Utils.app, text, Toast.LENGTH_SHORT).show();
  }
}
