package com.blankj.utilcode.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

// Stand-in for blankj utilcode's Utils (not served here): keeps the Application and the stack of live activities.
public final class Utils {
  static Application app;
  static final List<Activity> activities = new ArrayList<>();

  public static void init(Application application) {
    app = application;
    application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
      @Override public void onActivityCreated(Activity a, Bundle b) { activities.add(a); }
      @Override public void onActivityDestroyed(Activity a) { activities.remove(a); }
      @Override public void onActivityStarted(Activity a) {}
      @Override public void onActivityResumed(Activity a) {}
      @Override public void onActivityPaused(Activity a) {}
      @Override public void onActivityStopped(Activity a) {}
      @Override public void onActivitySaveInstanceState(Activity a, Bundle b) {}
    });
  }
}
