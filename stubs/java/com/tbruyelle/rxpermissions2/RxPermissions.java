package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

// Stand-in for RxPermissions (not served here): emits one Permission for all the names, asking the user,
// through a headless fragment, for those not yet granted.
public class RxPermissions {
  private static final String TAG = "RxPermissions";
  private final FragmentActivity activity;

  public RxPermissions(FragmentActivity activity) {
    this.activity = activity;
  }

  /** One answer for all the names, once the user has answered: granted only if every one is granted. */
  public Observable<Permission> requestEachCombined(final String... names) {
    final String allNames = TextUtils.join(", ", names);
    return Observable.create(emitter -> {
      List<String> ask = new ArrayList<>();
      for (String name : names) {
        if (ContextCompat.checkSelfPermission(activity, name) != PackageManager.PERMISSION_GRANTED) {
          ask.add(name);
        }
      }
      if (ask.isEmpty()) {
        emitter.onNext(new Permission(allNames, true, false));
        emitter.onComplete();
        return;
      }
      FragmentManager fm = activity.getSupportFragmentManager();
      RxPermissionsFragment fragment = (RxPermissionsFragment) fm.findFragmentByTag(TAG);
      if (fragment == null) {
        fragment = new RxPermissionsFragment();
        fm.beginTransaction().add(fragment, TAG).commitNow();
      }
      fragment.request(ask.toArray(new String[0]), allNames, emitter);
    });
  }
}
