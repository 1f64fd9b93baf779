/*
 * Robolectric tests that drive the cartoon category grid through to the full list and the video
 * player, with BackendRule supplying the data. Each screen is built and then polled with
 * BackendRule.waitFor until the backend reply has filled its RecyclerView. Then a child view is
 * clicked. The tap helper captures the Intent that the click started, so the next screen is built
 * from exactly that Intent and its serialized CartoonBean. Player state is read in two ways: from
 * the text children of AliyunVodPlayerView, and through reflection on that view's private
 * AliPlayer field. The second test checks that an unknown video number ends in a toast with the
 * player left idle.
 */
package com.talvitia.mongo.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.source.VidAuth;
import com.talvitia.mongo.BackendRule;
import com.talvitia.mongo.R;
import com.talvitia.mongo.model.VO.CartoonBean;
import com.talvitia.mongo.widget.videoPlayer.AliyunVodPlayerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The tall qualifier gives the screen enough height for RecyclerView to lay out every item, so
 * getChildAt can reach all six grid cells and all three list rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class CartoonCategoryActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void categoriesOpenTheVideoAndTheFullListAndTheVideoPlays() throws Exception {
        Activity categories = Robolectric.buildActivity(CartoonCategoryActivity.class).setup().get();
        RecyclerView grid = categories.findViewById(R.id.fragment_main_recycler_view);
        // The children only exist once the asynchronous reply has been bound, so the count is
        // polled rather than asserted straight away.
        BackendRule.waitFor(() -> grid.getChildCount() == 6);
        assertEquals("小恐龙嘟嘟", ((TextView) grid.getChildAt(0).findViewById(R.id.itemTv)).getText().toString());
        assertEquals("数字小火车", ((TextView) grid.getChildAt(3).findViewById(R.id.itemTv)).getText().toString());

        // Two different targets are tapped: the cover image of the third cell opens the player
        // directly, while the body of the fourth cell opens the full list for that category.
        assertEquals("嘟嘟去公园", cartoon(tap(categories, grid.getChildAt(2).findViewById(R.id.itemIv), VideoPlayerActivity.class)).getTitle());
        Intent more = tap(categories, grid.getChildAt(3).findViewById(R.id.llayout_body), CartoonListActivity.class);
        // The list screen is built from the captured Intent, so it receives the same extras the
        // real click would pass.
        Activity all = Robolectric.buildActivity(CartoonListActivity.class, more).setup().get();
        RecyclerView rows = all.findViewById(R.id.cartoon_list_recycler_view);
        BackendRule.waitFor(() -> rows.getChildCount() == 3);
        assertEquals("小火车运水果", ((TextView) rows.getChildAt(2).findViewById(R.id.tv_itemTitle)).getText().toString());
        Intent play = tap(all, rows.getChildAt(2).findViewById(R.id.iv_itemCover), VideoPlayerActivity.class);
        assertEquals(9006, cartoon(play).getVideoNumber());

        // The controller is kept rather than just the activity, so the lifecycle can be driven
        // through pause, stop, restart and resume further down.
        ActivityController<VideoPlayerActivity> video = Robolectric.buildActivity(VideoPlayerActivity.class, play).setup();
        BackendRule.waitFor(() -> shown(video.get()).contains("播放中"));
        VidAuth auth = player(video.get()).getDataSource();
        assertEquals("4f1c2a9e7b3d4c8a9e0f1a2b3c4d5e06", auth.getVid());
        // Only the shape of the play auth is checked: 64 lowercase hex characters, not a
        // particular value.
        assertTrue(auth.getPlayAuth().matches("[0-9a-f]{64}"));
        assertTrue(shown(video.get()).contains("小火车运水果"));
        assertTrue(shown(video.get()).contains("全屏模式"));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, video.get().getRequestedOrientation());
        // Pausing and stopping must switch the view's text to the stopped label, and restarting
        // must bring back the playing label without a new data source.
        video.pause().stop();
        assertTrue(shown(video.get()).contains("已停止"));
        video.restart().resume();
        assertTrue(shown(video.get()).contains("播放中"));
    }

    @Test
    public void anUnknownVideoIsRefusedAndNothingPlays() throws Exception {
        // This video number is one the backend does not know, so the player must refuse it.
        CartoonBean unknown = new CartoonBean();
        unknown.setTitle("不存在的动画");
        unknown.setVideoNumber(123456);
        VideoPlayerActivity video = Robolectric.buildActivity(VideoPlayerActivity.class,
                new Intent().putExtra("cartoon_bean", unknown)).setup().get();
        BackendRule.waitFor(() -> ShadowToast.getLatestToast() != null);
        // The toast uses a custom layout, so its message is read from the R.id.tv view instead of
        // from the toast's own text.
        assertEquals("视频不存在", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv)).getText().toString());
        assertNull(player(video).getDataSource());
        assertEquals(AliPlayer.State.IDLE, player(video).getState());
    }

    /**
     * performClick returns true only when a click listener is attached. getNextStartedActivity
     * removes the Intent from the queue, so each tap consumes exactly one started screen. If
     * nothing was started, the Intent is null and getComponent throws.
     */
    private static Intent tap(Activity activity, View view, Class<?> screen) {
        assertTrue(view.performClick());
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static CartoonBean cartoon(Intent intent) {
        return (CartoonBean) intent.getSerializableExtra("cartoon_bean");
    }

    /**
     * The text of every child is joined with newlines, so contains checks can find any one label.
     * Any child that is not a TextView would make the cast fail.
     */
    private static String shown(VideoPlayerActivity activity) {
        StringBuilder all = new StringBuilder();
        AliyunVodPlayerView view = activity.findViewById(R.id.player_view_aliyun);
        for (int i = 0; i < view.getChildCount(); i++) all.append(((TextView) view.getChildAt(i)).getText()).append('\n');
        return all.toString();
    }

    /**
     * The private field named player is read through reflection. Renaming that field makes this
     * throw NoSuchFieldException, and getDeclaredField only looks at AliyunVodPlayerView itself,
     * not its superclasses.
     */
    private static AliPlayer player(VideoPlayerActivity activity) throws ReflectiveOperationException {
        Field field = AliyunVodPlayerView.class.getDeclaredField("player");
        field.setAccessible(true);
        return (AliPlayer) field.get(activity.findViewById(R.id.player_view_aliyun));
    }
}
