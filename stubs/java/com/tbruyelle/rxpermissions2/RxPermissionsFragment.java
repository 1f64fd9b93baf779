package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.ObservableEmitter;

// Stand-in for RxPermissions' headless fragment (not served here): asks for permissions and emits one combined
// answer: granted only if every one is, with the rationale flag if any denied one has it.
public class RxPermissionsFragment extends Fragment {
  /**
   * Lost on recreation; RxPermissions retains its fragment.
   */
  private final Map<Integer, ObservableEmitter<Permission>> pending = new HashMap<>();
  private final Map<Integer, String> pendingNames = new HashMap<>();
  private int nextCode = 1;

  void request(String[] names, String allNames, ObservableEmitter<Permission> emitter) {
    int code = nextCode++;
    pending.put(code, emitter);
    pendingNames.put(code, allNames);
    requestPermissions(names, code);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] results) {
    ObservableEmitter<Permission> emitter = pending.remove(requestCode);
    String allNames = pendingNames.remove(requestCode);
    if (emitter == null) return;
    boolean granted = results.length == names.length;
    boolean rationale = false;
    for (int n = 0; n < results.length; n++) {
      if (results[n] != PackageManager.PERMISSION_GRANTED) {
        granted = false;
        rationale |= shouldShowRequestPermissionRationale(names[n]);
      }
    }
    emitter.onNext(new Permission(allNames, granted, rationale));
    emitter.onComplete();
  }
}
