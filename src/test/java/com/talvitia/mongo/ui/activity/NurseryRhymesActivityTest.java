/*
 * Drives the nursery-rhyme flow end to end under Robolectric against the BackendRule server: the
 * album grid, then the song list built from the Intent the grid starts, then the player screen
 * built from the Intent the list starts. Each next screen is built by hand from the recorded
 * Intent, because Robolectric records started activities instead of launching them. A media-info
 * provider records each data source a MediaPlayer gets, and @Before wires the service binding so
 * the player screen receives a MusicService binder. The second test checks that a download that
 * cannot succeed ends in a toast.
 */
package com.talvitia.mongo.ui.activity;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.talvitia.mongo.BackendRule;
import com.talvitia.mongo.R;
import com.talvitia.mongo.model.model.SongInfo;
import com.talvitia.mongo.ui.service.MusicService;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NurseryRhymesActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Last DataSource handed to any shadow MediaPlayer; it stays null until a source is set, and
     * the first test compares it with the downloaded local audio path.
     */
    private DataSource played;

    @Before
    public void bindMusicService() {
        // The shadow MediaPlayer needs media info for a source before it can prepare; this answer
        // gives every source 96000 ms of duration and no preparation delay, so any file the
        // service plays is accepted.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played = source;
            return new ShadowMediaPlayer.MediaInfo(96000, 0);
        });
        Application app = RuntimeEnvironment.getApplication();
        // Without this mapping a bindService call would reach no service under Robolectric; it
        // hands the activities the binder of a MusicService set up here.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MusicService.class),
                Robolectric.setupService(MusicService.class).onBind(null));
    }

    @Test
    public void albumGridToSongListToSongDownloadedAndPlayed() throws IOException {
        NurseryRhymesActivity grid = Robolectric.buildActivity(NurseryRhymesActivity.class).setup().get();
        // A child count of 2 means both album cards from the backend are laid out; the card at
        // index 1 is checked and clicked next.
        BackendRule.waitFor(() -> grid.gv_nursery_rhymes.getChildCount() == 2);
        assertEquals("晚安摇篮曲", ((TextView) grid.gv_nursery_rhymes.getChildAt(1).findViewById(R.id.tv_card_name)).getText().toString());
        // Position and id 1 select the second card, whose album number the started Intent must
        // then carry.
        grid.gv_nursery_rhymes.performItemClick(grid.gv_nursery_rhymes.getChildAt(1), 1, 1);
        Intent toList = shadowOf(grid).getNextStartedActivity();
        assertEquals(2397149207199233L, toList.getLongExtra("albumNumber", 0));

        // The list screen is built from the same Intent the grid started, so it reads the
        // albumNumber extra asserted above.
        NurseryRhymesListActivity songs = Robolectric.buildActivity(NurseryRhymesListActivity.class, toList).setup().get();
        // The rows live in the RecyclerView that erv_nursery_rhymes_list holds as its first child.
        RecyclerView rows = (RecyclerView) ((ViewGroup) songs.erv_nursery_rhymes_list).getChildAt(0);
        // Three rows are awaited; row 1 is the song checked and clicked next.
        BackendRule.waitFor(() -> rows.getChildCount() == 3);
        assertEquals("小熊睡觉觉", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_rhyme_title)).getText().toString());
        assertEquals("01:45", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_rhyme_duration)).getText().toString());
        rows.getChildAt(1).performClick();
        Intent toPlay = shadowOf(songs).getNextStartedActivity();
        assertEquals("2349707823565316", toPlay.getStringExtra("songNumber"));

        PlaySongActivity player = Robolectric.buildActivity(PlaySongActivity.class, toPlay).setup().get();
        // This first tap comes before the audio has been downloaded, so the player answers with
        // the loading toast instead of playing.
        player.iv_play_music.performClick();
        assertEquals("加载中...", ShadowToast.getTextOfLatestToast());
        // The tap is repeated inside the wait because a tap starts playback only once the download
        // has finished; the wait ends on the first tap that leaves the binder playing.
        BackendRule.waitFor(() -> {
            player.iv_play_music.performClick();
            return player.musicBinder.isPlaying();
        });
        // The lyric and the audio are both saved in the app's files dir under the song number,
        // with the suffixes .lrc and .audio.
        File lyric = new File(player.getFilesDir(), "2349707823565316.lrc");
        assertTrue(new String(Files.readAllBytes(lyric.toPath()), StandardCharsets.UTF_8).startsWith("[00:00.00]小熊睡觉觉"));
        // Equality with the recorded source shows that playback used the downloaded local file,
        // not a remote URL.
        assertEquals(DataSource.toDataSource(new File(player.getFilesDir(), "2349707823565316.audio").getPath()), played);
        // While playing, the button shows the suspend drawable; after the pause tap it returns to
        // the play drawable.
        assertEquals(R.drawable.btn_music_suspend, shadowOf(player.iv_play_music.getDrawable()).getCreatedFromResId());
        player.iv_play_music.performClick();
        assertFalse(player.musicBinder.isPlaying());
        assertEquals(R.drawable.btn_music_play, shadowOf(player.iv_play_music.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void failedDownloadIsReported() {
        // These extras only let the screen start; the song that must fail is passed straight to
        // the service below.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlaySongActivity.class).putExtra("albumNumber", 2397149207199232L)
                .putExtra("songNumber", "2349707823565312");
        PlaySongActivity player = Robolectric.buildActivity(PlaySongActivity.class, intent).setup().get();
        // musicService is set only after the bind completes, so it is awaited before use.
        BackendRule.waitFor(() -> player.musicService != null);
        // The song points at a file the test expects the backend not to serve and has an empty
        // lrcUrl, so its download has to fail.
        player.musicService.playSong(new Gson().fromJson("{number: '9', audioUrl: '" + backend.server.baseUrl()
                + "/files/none.wav', lrcUrl: ''}", SongInfo.class));
        // The text is read from the tv view of the app's own toast layout, where its toasts carry
        // the message.
        BackendRule.waitFor(() -> ShadowToast.getLatestToast() != null && "下载失败".equals(
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv)).getText().toString()));
    }
}
