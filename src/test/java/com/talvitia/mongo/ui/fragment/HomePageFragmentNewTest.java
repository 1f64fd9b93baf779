/*
 * Checks the home page inside FirstActivity against the BackendRule server. Every section's titles
 * appear and the banner has its pages. A pull-to-refresh holds the header open until the reply
 * comes, and each tile and section header starts its screen with the expected extras. A pull with
 * the backend stopped must leave the page as it was and show an error toast. Tiles are found by id
 * and clicked, and tap() reads the Intent Robolectric recorded. The tall screen qualifier leaves
 * room for all sections to be laid out, so their views can be found by id.
 */
package com.talvitia.mongo.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talvitia.mongo.BackendRule;
import com.talvitia.mongo.R;
import com.talvitia.mongo.model.VO.CartoonBean;
import com.talvitia.mongo.ui.activity.CartoonCategoryActivity;
import com.talvitia.mongo.ui.activity.FirstActivity;
import com.talvitia.mongo.ui.activity.MusicActivity;
import com.talvitia.mongo.ui.activity.PicBookCoverActivity;
import com.talvitia.mongo.ui.activity.PicBookListActivity;
import com.talvitia.mongo.ui.activity.SongAlbumListActivity;
import com.talvitia.mongo.ui.activity.VideoPlayerActivity;
import com.youth.banner.Banner;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class HomePageFragmentNewTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Set at the start of the test; pull, tap and the text scans all read it.
     */
    private Activity activity;

    @Test
    public void sectionsLoadRefreshAndEachTileOpensItsScreen() {
        activity = Robolectric.buildActivity(FirstActivity.class).setup().get();
        // text() flattens every TextView under the decor view, so this waits for the cartoon title
        // loaded from the backend.
        BackendRule.waitFor(() -> text(activity.getWindow().getDecorView()).contains("嘟嘟去公园"));
        String shown = text(activity.getWindow().getDecorView());
        for (String s : new String[]{"小星星眨眼睛", "小鸭子排排走", "拍拍手跺跺脚", "小兔找萝卜", "早上好", "下雨啦", "嘟嘟学刷牙"}) {
            assertTrue(s, shown.contains(s));
        }
        // Banner keeps its ViewPager as its first child; three banner pages are expected.
        ViewPager banner = (ViewPager) ((Banner) activity.findViewById(R.id.home_banner)).getChildAt(0);
        assertEquals(3, banner.getAdapter().getCount());

        View list = activity.findViewById(R.id.recyclerView);
        pull();
        // 300 ms after the pull the header must still be out: the list's translationY equals the
        // header's 60 dp in pixels, 60 px at density 1, within 1 px.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        float header = 60 * activity.getResources().getDisplayMetrics().density;
        assertEquals(header, list.getTranslationY(), 1); // refreshing until the reply comes
        // Each poll moves the clock 100 ms, letting the reply land and the header animate back
        // until the list sits at 0.
        BackendRule.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return list.getTranslationY() == 0;
        });

        CartoonBean cartoon = (CartoonBean) tap(R.id.cartoon_section_item_cover_bottom, VideoPlayerActivity.class)
                .getSerializableExtra("cartoon_bean");
        assertEquals("嘟嘟去公园", cartoon.getTitle());
        assertEquals(9002, cartoon.getVideoNumber());
        assertEquals("嘟嘟学刷牙", ((CartoonBean) tap(R.id.cartoon_section_item_cover_top, VideoPlayerActivity.class)
                .getSerializableExtra("cartoon_bean")).getTitle());
        assertEquals("下雨啦", tap(R.id.section_item_cover_right, PicBookCoverActivity.class).getStringExtra("title"));
        assertEquals(1101, tap(R.id.section_item_cover_left, PicBookCoverActivity.class).getLongExtra("bookNumber", 0));
        tap(R.id.section_item_cover_center, PicBookCoverActivity.class);
        tap(R.id.picture_book_section_group, PicBookListActivity.class);
        tap(R.id.cartoon_section_group, CartoonCategoryActivity.class);
        tap(R.id.music_group, SongAlbumListActivity.class);
        Intent song = tap(R.id.music_section_item_cover_center, MusicActivity.class);
        assertEquals("2397149207199232", song.getStringExtra("albumNumber"));
        assertEquals("2349707823565313", song.getStringExtra("songNumber"));
        tap(R.id.music_section_item_cover_left, MusicActivity.class);
        tap(R.id.music_section_item_cover_right, MusicActivity.class);

        // The backend goes away: a pull then fails with a message, and the page stays as it was.
        backend.server.stop();
        // Clears earlier toasts so the wait below can only match a toast raised by the failed
        // pull.
        ShadowToast.reset();
        pull();
        BackendRule.waitFor(() -> ShadowToast.getLatestToast() != null
                && "出错了".equals(((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv)).getText().toString()));
        // A failed refresh must neither finish the activity nor clear the content already shown.
        assertFalse(activity.isFinishing());
        assertTrue(text(activity.getWindow().getDecorView()).contains("嘟嘟去公园"));
    }

    /**
     * Clicks the view with this id, asserting that a click listener ran, and returns the next
     * recorded Intent, which must target the given screen; the screen itself is never launched.
     */
    private Intent tap(int id, Class<?> screen) {
        assertTrue(activity.findViewById(id).performClick());
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** A finger drags the page down from its top and lets go. */
    private void pull() {
        View refresh = activity.findViewById(R.id.home_refresh_layout);
        long t = SystemClock.uptimeMillis();
        float x = refresh.getWidth() / 2f;
        // The finger starts 20 px down, near the top, and moves in 10 ms steps to 600 px, far past
        // the header height, before lifting at 60 ms.
        float[] ys = {20, 60, 200, 400, 600};
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, ys[0], 0));
        for (int i = 1; i < ys.length; i++) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, ys[i], 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, ys[ys.length - 1], 0));
    }

    /**
     * Depth-first, one line per TextView, including hidden and empty views, so contains() checks
     * cover the whole page.
     */
    private static String text(View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + "\n";
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(text(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }
}
