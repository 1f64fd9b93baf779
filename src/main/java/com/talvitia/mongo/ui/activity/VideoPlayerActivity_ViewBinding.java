/*
 * Assigns VideoPlayerActivity's one player view from the root view by id; the lookup fails if the
 * view is missing or not an AliyunVodPlayerView. unbind clears that field.
 */
package com.talvitia.mongo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvitia.mongo.R;
import com.talvitia.mongo.widget.videoPlayer.AliyunVodPlayerView;

public class VideoPlayerActivity_ViewBinding implements Unbinder {
  private VideoPlayerActivity target;

  @UiThread
  public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target, View source) {
    this.target = target;

    target.mAliyunVodPlayerView = Utils.findRequiredViewAsType(source, R.id.player_view_aliyun, "field 'mAliyunVodPlayerView'", AliyunVodPlayerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoPlayerActivity target = this.target;
    // target is nulled by the first unbind, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAliyunVodPlayerView = null;
  }
}
