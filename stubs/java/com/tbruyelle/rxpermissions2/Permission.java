package com.tbruyelle.rxpermissions2;

// Stand-in for RxPermissions' Permission (not served here): one permission's state.
public final class Permission {
  public final String name;
  public final boolean granted;
  public final boolean shouldShowRequestPermissionRationale;

  Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
    this.name = name;
    this.granted = granted;
    this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
  }
}
