package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.ObservableEmitter;

// Stand-in for RxPermissions' headless fragment (not served here): asks for permissions and emits the answers.
public class RxPermissionsFragment extends Fragment {
  private final Map<Integer, ObservableEmitter<Permission>> pending = new HashMap<>();
  private int nextCode = 1;

  void request(String[] names, ObservableEmitter<Permission> emitter) {
    int code = nextCode++;
    pending.put(code, emitter);
    requestPermissions(names, code);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] results) {
    ObservableEmitter<Permission> emitter = pending.remove(requestCode);
    if (emitter == null) return;
    for (int n = 0; n < names.length; n++) {
      boolean granted = results[n] == PackageManager.PERMISSION_GRANTED;
      emitter.onNext(new Permission(names[n], granted, !granted && shouldShowRequestPermissionRationale(names[n])));
    }
    emitter.onComplete();
  }
}
