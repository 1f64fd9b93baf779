/*
 * Wraps an AliPlayer in a RelativeLayout with three white text labels built in code. setAuthInfo
 * loads a source and starts it, and onResume, onPause, onStop and onDestroy pass the host's
 * lifecycle steps on to the player. After each step, the middle label shows the state the player
 * reports.
 */
package com.talvitia.mongo.widget.videoPlayer;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.source.VidAuth;
import com.talvitia.mongo.util.text.MessageText;

/**
 * The player: a title bar, the play state in the middle and the screen-mode tip at the bottom.
 */
public class AliyunVodPlayerView extends RelativeLayout {
    /**
     * Indexed by the ordinal of player.getState(), so the entries must follow the order of that
     * enum's constants.
     */
    private static final String[] STATES = {"加载中", "准备中", "播放中", "已暂停", "已停止", "已结束"};
    private final AliPlayer player;
    private final TextView titleBar, stateText, tipText;
    private boolean hardwareDecoder;

    public AliyunVodPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        player = AliPlayerFactory.createAliPlayer(context);
        // All three labels exist before showState runs, since showState writes to stateText.
        titleBar = text(ALIGN_PARENT_TOP);
        stateText = text(CENTER_IN_PARENT);
        tipText = text(ALIGN_PARENT_BOTTOM);
        showState();
    }

    /**
     * Adds a wrap-content white label, placed by rule and always centered horizontally; its
     * padding is in raw pixels.
     */
    private TextView text(int rule) {
        TextView view = new TextView(getContext());
        view.setTextColor(Color.WHITE);
        view.setPadding(24, 12, 24, 12);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(rule);
        lp.addRule(CENTER_HORIZONTAL);
        addView(view, lp);
        return view;
    }

    private void showState() {
        stateText.setText(STATES[player.getState().ordinal()]);
    }

    public void setEnableHardwareDecoder(boolean enable) {
        hardwareDecoder = enable;
    }

    public void setTitlebarText(String title) {
        titleBar.setText(title);
    }

    public void setAuthInfo(VidAuth vidAuth) {
        // prepare and start follow at once, and showState shows whatever state the player reports
        // right after.
        player.setDataSource(vidAuth);
        player.prepare();
        player.start();
        showState();
    }

    public void changeScreenMode(AliyunScreenMode mode, boolean fromUser) {
        boolean full = mode == AliyunScreenMode.Full;
        ((Activity) getContext()).setRequestedOrientation(full ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // MessageText 2 supplies the bottom tip for full screen, and 3 supplies it for small.
        tipText.setText(new MessageText(full ? 2 : 3).text);
    }

    public void onResume() {
        // onStop leaves the player STOPPED, so it is prepared again before start; after onPause,
        // start alone resumes.
        if (player.getState() == AliPlayer.State.STOPPED) player.prepare();
        player.start();
        showState();
    }

    public void onPause() {
        player.pause();
        showState();
    }

    public void onStop() {
        player.stop();
        showState();
    }

    public void onDestroy() {
        player.release();
    }
}
