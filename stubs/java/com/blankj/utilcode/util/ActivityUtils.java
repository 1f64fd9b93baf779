package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

// Stand-in for blankj utilcode's ActivityUtils (not served here), on the stack Utils.init keeps.
public final class ActivityUtils {
  /** Finishes the activities above the topmost one of the given class, and that one too when includeSelf. */
  public static void finishToActivity(Class<? extends Activity> cls, boolean includeSelf) {
    // Unlike blankj's finishToActivity, which returns a boolean telling whether the activity was
    // found, this one returns nothing, so a class not on the stack shows only as nothing being
    // finished.
    int at = -1;
    for (int n = Utils.activities.size() - 1; n >= 0 && at < 0; n--) {
      if (Utils.activities.get(n).getClass() == cls) at = n;
    }
    if (at < 0) return;
    for (int n = Utils.activities.size() - 1; n > at; n--) Utils.activities.get(n).finish();
    if (includeSelf) Utils.activities.get(at).finish();
  }

  public static void startActivity(Class<? extends Activity> cls) {
    Context from = Utils.activities.isEmpty() ? Utils.app : Utils.activities.get(Utils.activities.size() - 1);
    Intent intent = new Intent(from, cls);
    if (!(from instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    from.startActivity(intent);
  }
}
