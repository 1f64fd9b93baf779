package com.blankj.utilcode.util;

import android.content.pm.PackageManager;

// Stand-in for blankj utilcode's AppUtils (not served here): the version name from the PackageManager.
public final class AppUtils {
  public static String getAppVersionName() {
    try {
      return Utils.app.getPackageManager().getPackageInfo(Utils.app.getPackageName(), 0).versionName;
    } catch (PackageManager.NameNotFoundException ex) {
      return "";
    }
  }
}
