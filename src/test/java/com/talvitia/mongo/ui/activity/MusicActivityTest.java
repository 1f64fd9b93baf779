/*
 * Robolectric tests for the song album list and the music player screen. Before each test, every
 * media source is reported as 96000 ms long with no preparation delay, and binding to
 * PlayerService is wired to the binder of a service set up with Robolectric. This lets
 * MusicActivity's bind and the ShadowMediaPlayer playback run in the test. The tests wait for
 * backend replies and then check the lyric text, the title, the play button drawable (compared by
 * resource id), and the playlist dialog rows. Unknown album and song numbers must produce toasts
 * instead of playback.
 */
package com.talvitia.mongo.ui.activity;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.talvitia.mongo.BackendRule;
import com.talvitia.mongo.R;
import com.talvitia.mongo.component.player.PlayerService;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MusicActivityTest {
    /**
     * This is the album number the second album row must pass on, and the album the player tests
     * start with.
     */
    private static final String ALBUM = "2397149207199232";

    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void bindPlayer() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(96000, 0));
        Application app = RuntimeEnvironment.getApplication();
        // Without this mapping, bindService from MusicActivity would not reach a PlayerService
        // binder.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PlayerService.class),
                Robolectric.setupService(PlayerService.class).onBind(null));
    }

    @Test
    public void albumListShowsAlbumsAndOpensThePlayer() {
        SongAlbumListActivity activity = Robolectric.buildActivity(SongAlbumListActivity.class).setup().get();
        RecyclerView list = activity.rvAlbumList;
        BackendRule.waitFor(() -> list.getChildCount() == 3);
        assertEquals("晚安摇篮曲", ((TextView) list.getChildAt(2).findViewById(R.id.granInfo)).getText().toString());

        list.getChildAt(1).findViewById(R.id.iv_imageView).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MusicActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(ALBUM, started.getStringExtra("albumNumber"));
        // Opening from the album list passes an empty song number rather than a particular song.
        assertEquals("", started.getStringExtra("songNumber"));
    }

    @Test
    public void playsPausesAndSwitchesSongFromThePlayList() {
        MusicActivity activity = start(ALBUM, "2349707823565313");
        BackendRule.waitFor(() -> activity.tvLyric.getText().toString().contains("嘎嘎嘎"));
        // The lyric timestamps must be stripped from the displayed text.
        assertFalse(activity.tvLyric.getText().toString().contains("[00:"));
        assertEquals("小鸭子排排走", activity.tvSongTitle.getText().toString());
        // The suspend drawable indicates that playback has started. Each tap on ivPlay toggles
        // between the two drawables.
        BackendRule.waitFor(() -> playButton(activity) == R.drawable.btn_music_suspend);

        activity.ivPlay.performClick();
        assertEquals(R.drawable.btn_music_play, playButton(activity));
        activity.ivPlay.performClick();
        assertEquals(R.drawable.btn_music_suspend, playButton(activity));

        activity.tvPlayList.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        BackendRule.waitFor(() -> dialog.findViewById(R.id.tv_itemSongName) != null);
        // The song-name view sits two levels below the RecyclerView that holds the playlist rows.
        RecyclerView list = (RecyclerView) dialog.findViewById(R.id.tv_itemSongName).getParent().getParent();
        assertEquals(3, list.getChildCount());
        // The marker is shown on the second row and hidden on the first. Tapping the first row
        // must switch the title to that song.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.iv_itemNumber).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.iv_itemNumber).getVisibility());
        list.getChildAt(0).performClick();
        BackendRule.waitFor(() -> "小星星眨眼睛".equals(activity.tvSongTitle.getText().toString()));
    }

    @Test
    public void unknownAlbumOrSongIsRefused() {
        // Album "1" is unknown. A song "1" inside a known album must fail separately and leave the
        // title empty.
        start("1", "");
        BackendRule.waitFor(() -> "专辑不存在".equals(toast()));
        MusicActivity activity = start(ALBUM, "1");
        BackendRule.waitFor(() -> "歌曲不存在".equals(toast()));
        assertEquals("", activity.tvSongTitle.getText().toString());
    }

    private static MusicActivity start(String album, String song) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MusicActivity.class)
                .putExtra("albumNumber", album).putExtra("songNumber", song);
        return Robolectric.buildActivity(MusicActivity.class, intent).setup().get();
    }

    private static int playButton(MusicActivity activity) {
        // getCreatedFromResId gives the resource the drawable came from, so the button state is
        // compared by drawable resource.
        return shadowOf(activity.ivPlay.getDrawable()).getCreatedFromResId();
    }

    private static String toast() {
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv)).getText().toString();
    }
}
