package com.talvitia.mongo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvitia.mongo.R;

/**
 * Fills and clears MusicActivity's four view fields. The constructor looks each one up by id in
 * the source view. unbind nulls them and can run only once.
 */
public class MusicActivity_ViewBinding implements Unbinder {
    private MusicActivity target;

    @UiThread
    public MusicActivity_ViewBinding(MusicActivity target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of the wrong type fails here instead of
        // leaving the field null.
        target.tvSongTitle = Utils.findRequiredViewAsType(source, R.id.tv_song_title, "field 'tvSongTitle'", TextView.class);
        target.tvLyric = Utils.findRequiredViewAsType(source, R.id.tv_lyric, "field 'tvLyric'", TextView.class);
        target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
        target.tvPlayList = Utils.findRequiredViewAsType(source, R.id.tv_play_list, "field 'tvPlayList'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MusicActivity target = this.target;
        // The cleared target marks the binding as used, so a second unbind throws instead of
        // running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSongTitle = null;
        target.tvLyric = null;
        target.ivPlay = null;
        target.tvPlayList = null;
    }
}
