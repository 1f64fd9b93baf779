package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

// Stand-in for blankj utilcode's KeyboardUtils (not served here): hides the soft keyboard.
public final class KeyboardUtils {
  public static void hideSoftInput(Activity activity) {
    View view = activity.getCurrentFocus();
    if (view == null) view = activity.getWindow().getDecorView();
    ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
        .hideSoftInputFromWindow(view.getWindowToken(), 0);
  }
}
