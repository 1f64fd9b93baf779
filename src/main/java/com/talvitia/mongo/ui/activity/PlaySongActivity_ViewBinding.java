/*
 * ButterKnife view binder for PlaySongActivity. The constructor looks up each required view by id
 * under source and assigns it to the activity's package-visible fields, and unbind sets them back
 * to null. findRequiredViewAsType throws when a view is missing or has the wrong type, so a layout
 * id change surfaces at bind time rather than at first use. unbind may run only once.
 */
package com.talvitia.mongo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvitia.mongo.R;

import me.weyye.library.colortrackview.ColorTrackTabLayout;

public class PlaySongActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value marks the bindings as cleared.
   */
  private PlaySongActivity target;

  @UiThread
  public PlaySongActivity_ViewBinding(PlaySongActivity target, View source) {
    this.target = target;

    // The quoted field names are used only in the error message when a lookup fails.
    target.tab_fragment_play_song_book_ctt = Utils.findRequiredViewAsType(source, R.id.tab_fragment_play_song_book_ctt, "field 'tab_fragment_play_song_book_ctt'", ColorTrackTabLayout.class);
    target.tab_fragment_play_song_vp = Utils.findRequiredViewAsType(source, R.id.tab_fragment_play_song_vp, "field 'tab_fragment_play_song_vp'", ViewPager.class);
    target.iv_play_song_back = Utils.findRequiredViewAsType(source, R.id.iv_play_song_back, "field 'iv_play_song_back'", ImageView.class);
    target.iv_play_music_mode = Utils.findRequiredViewAsType(source, R.id.iv_play_music_mode, "field 'iv_play_music_mode'", ImageView.class);
    target.iv_play_music_left = Utils.findRequiredViewAsType(source, R.id.iv_play_music_left, "field 'iv_play_music_left'", ImageView.class);
    target.iv_play_music = Utils.findRequiredViewAsType(source, R.id.iv_play_music, "field 'iv_play_music'", ImageView.class);
    target.iv_play_music_right = Utils.findRequiredViewAsType(source, R.id.iv_play_music_right, "field 'iv_play_music_right'", ImageView.class);
    target.iv_play_music_list = Utils.findRequiredViewAsType(source, R.id.iv_play_music_list, "field 'iv_play_music_list'", ImageView.class);
    target.sb_play_music = Utils.findRequiredViewAsType(source, R.id.sb_play_music, "field 'sb_play_music'", SeekBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaySongActivity target = this.target;
    // A second unbind throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_fragment_play_song_book_ctt = null;
    target.tab_fragment_play_song_vp = null;
    target.iv_play_song_back = null;
    target.iv_play_music_mode = null;
    target.iv_play_music_left = null;
    target.iv_play_music = null;
    target.iv_play_music_right = null;
    target.iv_play_music_list = null;
    target.sb_play_music = null;
  }
}
