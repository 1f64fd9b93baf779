/*
 * Assigns LrcViewFragment's lrc_view from the required view R.id.lrc_view in the source layout,
 * cast to LrcView. unbind nulls the field and refuses a second call.
 */
package com.talvitia.mongo.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import com.talvitia.mongo.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.wcy.lrcview.LrcView;

public class LrcViewFragment_ViewBinding implements Unbinder {
  private LrcViewFragment target;

  @UiThread
  public LrcViewFragment_ViewBinding(LrcViewFragment target, View source) {
    this.target = target;

    target.lrc_view = Utils.findRequiredViewAsType(source, R.id.lrc_view, "field 'lrc_view'", LrcView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LrcViewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes the null check reject repeat calls.
    this.target = null;

    target.lrc_view = null;
  }
}
