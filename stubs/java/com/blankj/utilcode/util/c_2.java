package com.blankj.utilcode.util;

import android.content.pm.PackageManager;

// Stand-in for blankj utilcode's app-version helper (not served here): the version name from the PackageManager.
public final class c_2 {
  public static String a() {
    try {
      return Utils.app.getPackageManager().getPackageInfo(Utils.app.getPackageName(), 0).versionName;
    } catch (PackageManager.NameNotFoundException ex) {
      return "";
    }
  }
}
