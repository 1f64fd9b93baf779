/*
 * Connects a ListenPictureLastFragment's four view fields (a FrameLayout, two ImageViews and a
 * RelativeLayout) to views looked up by id in the source layout, and nulls them again in unbind.
 * The fragment's initViews uses three of these fields, so this binding must have run before then.
 * A missing or mistyped view makes the constructor throw, and a second unbind throws
 * IllegalStateException.
 */
package com.talvitia.mongo.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.talvitia.mongo.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ListenPictureLastFragment_ViewBinding implements Unbinder {
  private ListenPictureLastFragment target;

  @UiThread
  public ListenPictureLastFragment_ViewBinding(ListenPictureLastFragment target, View source) {
    this.target = target;

    target.fl_fragment_listen_picture_last_play = Utils.findRequiredViewAsType(source, R.id.fl_fragment_listen_picture_last_play, "field 'fl_fragment_listen_picture_last_play'", FrameLayout.class);
    target.iv_fragment_listen_picture_last_play = Utils.findRequiredViewAsType(source, R.id.iv_fragment_listen_picture_last_play, "field 'iv_fragment_listen_picture_last_play'", ImageView.class);
    target.rl_listen_picture_last_fragment = Utils.findRequiredViewAsType(source, R.id.rl_listen_picture_last_fragment, "field 'rl_listen_picture_last_fragment'", RelativeLayout.class);
    // This is the ImageView that Glide loads the background into inside the fragment's initViews.
    target.iv_fragment_listen_picture_last_play_bg = Utils.findRequiredViewAsType(source, R.id.iv_fragment_listen_picture_last_play_bg, "field 'iv_fragment_listen_picture_last_play_bg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListenPictureLastFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the null check above makes any later unbind call fail.
    this.target = null;

    target.fl_fragment_listen_picture_last_play = null;
    target.iv_fragment_listen_picture_last_play = null;
    target.rl_listen_picture_last_fragment = null;
    target.iv_fragment_listen_picture_last_play_bg = null;
  }
}
