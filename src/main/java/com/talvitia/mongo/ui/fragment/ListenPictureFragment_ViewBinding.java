/*
 * Connects a ListenPictureFragment's view fields to the matching views inside an inflated layout,
 * and later disconnects them. The constructor looks up four required views by id in the source
 * view and writes each one, cast to its type, straight into the target's fields. unbind then drops
 * the target and nulls those same fields. The binder keeps its target until unbind, and unbind may
 * run only once.
 */
package com.talvitia.mongo.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvitia.mongo.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ListenPictureFragment_ViewBinding implements Unbinder {
  private ListenPictureFragment target;

  @UiThread
  public ListenPictureFragment_ViewBinding(ListenPictureFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout, so a layout change shows
    // up here at bind time rather than later as a null field.
    target.iv_fragment_listen_picture = Utils.findRequiredViewAsType(source, R.id.iv_fragment_listen_picture, "field 'iv_fragment_listen_picture'", ImageView.class);
    target.rl_listen_picture_fragment = Utils.findRequiredViewAsType(source, R.id.rl_listen_picture_fragment, "field 'rl_listen_picture_fragment'", RelativeLayout.class);
    target.iv_listen_picture_fragment_play_audio = Utils.findRequiredViewAsType(source, R.id.iv_listen_picture_fragment_play_audio, "field 'iv_listen_picture_fragment_play_audio'", ImageView.class);
    target.tv_fragment_listen_picture_paraphrase = Utils.findRequiredViewAsType(source, R.id.tv_fragment_listen_picture_paraphrase, "field 'tv_fragment_listen_picture_paraphrase'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListenPictureFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are, so a second unbind call hits the check above
    // and throws instead of releasing twice.
    this.target = null;

    target.iv_fragment_listen_picture = null;
    target.rl_listen_picture_fragment = null;
    target.iv_listen_picture_fragment_play_audio = null;
    target.tv_fragment_listen_picture_paraphrase = null;
  }
}
