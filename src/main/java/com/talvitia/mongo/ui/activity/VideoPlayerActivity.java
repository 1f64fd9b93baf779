/*
 * Plays one cartoon video. start packs a CartoonBean into the intent, and onCreate reads it back,
 * sets up the player view and asks VideoPresenter for a play credential keyed by the bean's video
 * number. onPlayAuthLoaded hands that credential and video id to the player and switches it to
 * full-screen mode. The pause, resume, stop and destroy callbacks forward to the player view, and
 * onConfigurationChanged resizes it for portrait or landscape. All of these share the player view
 * field, which becomes null in onDestroy.
 */
package com.talvitia.mongo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.aliyun.player.source.VidAuth;
import com.talvitia.mongo.R;
import com.talvitia.mongo.base.BasePresenter;
import com.talvitia.mongo.base.contract.PlayAuthView2;
import com.talvitia.mongo.presenter.VideoPresenter;
import com.talvitia.mongo.util.MessageUtils;
import com.talvitia.mongo.util.ScreenUtils;
import com.talvitia.mongo.model.VO.CartoonBean;
import com.talvitia.mongo.model.VO.PlayAuthDto;
import com.talvitia.mongo.widget.videoPlayer.AliyunScreenMode;
import com.talvitia.mongo.widget.videoPlayer.AliyunVodPlayerView;

public class VideoPlayerActivity extends BaseActivity implements PlayAuthView2 {
    /**
     * Assigned from the layout by VideoPlayerActivity_ViewBinding and nulled in onDestroy, which
     * is why the lifecycle methods check it first.
     */
    AliyunVodPlayerView mAliyunVodPlayerView;
    private VideoPresenter presenter;
    private CartoonBean cartoonBean;
    /**
     * Taken from the bean in onCreate and sent as the key of the play-credential request.
     */
    private long videoNumber;

    /**
     * The extra key here must match the one onCreate reads with getSerializableExtra.
     */
    public static void start(Context context, CartoonBean cartoonBean) {
        Intent intent = new Intent(context, VideoPlayerActivity.class);
        intent.putExtra("cartoon_bean", cartoonBean);
        context.startActivity(intent);
    }

    @Override
    public void initPresenter() {
        // presenter must be set before onCreate calls loadPlayAuth, or that call throws
        // NullPointerException.
        presenter = new VideoPresenter(this);
    }

    /**
     * Dereferences both mAliyunVodPlayerView and cartoonBean, so both must be set first; onCreate
     * calls it only after reading the bean.
     */
    private void setupPlayer() {
        mAliyunVodPlayerView.setKeepScreenOn(true);
        mAliyunVodPlayerView.setEnableHardwareDecoder(true);
        mAliyunVodPlayerView.setTitlebarText(cartoonBean.getTitle());
    }

    /**
     * Compares Build.DEVICE case-insensitively against a fixed list of names, and for two entries
     * Build.MANUFACTURER must match as well. A true result makes landscape mode skip the
     * full-screen window flag and the immersive system UI flags.
     */
    protected boolean isStrangeDevice() {
        boolean isStrange = "mx5".equalsIgnoreCase(Build.DEVICE)
                || "Redmi Note2".equalsIgnoreCase(Build.DEVICE)
                || "Z00A_1".equalsIgnoreCase(Build.DEVICE)
                || "hwH60-L02".equalsIgnoreCase(Build.DEVICE)
                || "hermes".equalsIgnoreCase(Build.DEVICE)
                || ("V4".equalsIgnoreCase(Build.DEVICE) && "Meitu".equalsIgnoreCase(Build.MANUFACTURER))
                || ("m1metal".equalsIgnoreCase(Build.DEVICE) && "Meizu".equalsIgnoreCase(Build.MANUFACTURER));
        MessageUtils.log(" Build.Device = " + Build.DEVICE + " , isStrange = " + isStrange);
        return isStrange;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mAliyunVodPlayerView != null) {
            Configuration config = getResources().getConfiguration();
            LinearLayout.LayoutParams lp;
            switch (config.orientation) {
                case Configuration.ORIENTATION_PORTRAIT:
                    // Leaving landscape clears the full-screen flag so the status bar shows again.
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    mAliyunVodPlayerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);

                    // The cast assumes the player's direct parent is a LinearLayout; any other
                    // parent type throws ClassCastException.
                    lp = (LinearLayout.LayoutParams) mAliyunVodPlayerView.getLayoutParams();
                    // Keeps a 16:9 frame as wide as the screen. For example, a 1080-pixel-wide
                    // screen gives 1080 * 9 / 16 = 607.5, which is truncated to 607.
                    lp.height = (int) (ScreenUtils.getScreenWidth(this) * 9.0f / 16);
                    lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
                    break;
                case Configuration.ORIENTATION_LANDSCAPE:
                    // Devices matched by isStrangeDevice keep their window and system bars, but
                    // the player is still stretched below.
                    if (!isStrangeDevice()) {
                        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                        mAliyunVodPlayerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_FULLSCREEN);
                    }

                    // Both sides fill the parent, replacing the 16:9 height set in portrait.
                    lp = (LinearLayout.LayoutParams) mAliyunVodPlayerView.getLayoutParams();
                    lp.height = LinearLayout.LayoutParams.MATCH_PARENT;
                    lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected boolean isContainerEnabled() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        // The activity must be started through start: without the extra, cartoonBean is null and
        // the next line throws.
        cartoonBean = (CartoonBean) getIntent().getSerializableExtra("cartoon_bean");
        videoNumber = cartoonBean.getVideoNumber();
        setupPlayer(); // 播放器设置
        //请求播放凭证
        presenter.loadPlayAuth(videoNumber);
    }

    @Override
    protected void onDestroy() {
        // Released before super.onDestroy and then nulled, so later callbacks and
        // onConfigurationChanged skip the player.
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.onDestroy();
            mAliyunVodPlayerView = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // onPause, onResume and onStop each call super first and then forward to the player, when
        // it still exists.
        super.onPause();
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.onResume();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.onStop();
        }
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onPlayAuthLoaded(PlayAuthDto playAuthDto) {
        // Builds the credential from the DTO's auth string and video id before handing it to the
        // player view.
        VidAuth vidAuth = new VidAuth();
        vidAuth.setPlayAuth(playAuthDto.getAuth());
        vidAuth.setVid(playAuthDto.getVideoId());
        mAliyunVodPlayerView.setAuthInfo(vidAuth);
        mAliyunVodPlayerView.changeScreenMode(AliyunScreenMode.Full, false);

    }
}
