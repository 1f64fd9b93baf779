package com.talvitia.mongo.widget.videoPlayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.aliyun.player.source.VidAuth;

public class AliyunVodPlayerView extends RelativeLayout {

    public AliyunVodPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEnableHardwareDecoder(boolean enable) {
    }

    public void setTitlebarText(String title) {
    }

    public void setAuthInfo(VidAuth vidAuth) {
    }

    public void changeScreenMode(AliyunScreenMode mode, boolean fromUser) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }
}
