/*
 * Hosts one ListenPictureFragment in an AboutActivity and checks that it shows its paraphrase.
 * Each tap on the play icon creates a new MediaPlayer and ends the previous one, and removing the
 * fragment ends the last one.
 */
package com.talvitia.mongo.ui.fragment;

import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v4.app.FragmentManager;

import com.talvitia.mongo.BackendRule;
import com.talvitia.mongo.ui.activity.AboutActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowMediaPlayer.State.END;
import static org.robolectric.shadows.ShadowMediaPlayer.State.PREPARING;
import static org.robolectric.shadows.ShadowMediaPlayer.State.STARTED;

@RunWith(RobolectricTestRunner.class)
public class ListenPictureFragmentTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void aPageShowsItsTextAndEachTapPlaysItsAudioWithOnePlayer() {
        String audio = backend.server.baseUrl() + "/files/silence.wav";
        // Every source gets 1000 ms of media and no preparation delay, so preparing ends as soon
        // as the main looper runs.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // AboutActivity serves only as a host with a support FragmentManager; commitNow adds the
        // page at once, so its views exist for the next assert.
        FragmentManager fm = Robolectric.buildActivity(AboutActivity.class).setup().get().getSupportFragmentManager();
        ListenPictureFragment page = ListenPictureFragment.newInstance(backend.server.baseUrl() + "/files/yellow.png", audio, "小兔子饿了。");
        fm.beginTransaction().add(android.R.id.content, page).commitNow();
        assertEquals("小兔子饿了。", page.tv_fragment_listen_picture_paraphrase.getText().toString());

        page.iv_listen_picture_fragment_play_audio.performClick();
        MediaPlayer first = page.player;
        assertEquals(DataSource.toDataSource(audio), shadowOf(first).getDataSource());
        // Preparing is asynchronous: the player stays in PREPARING until the looper runs, and
        // after that it is STARTED.
        assertEquals(PREPARING, shadowOf(first).getState());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(STARTED, shadowOf(first).getState());

        page.iv_listen_picture_fragment_play_audio.performClick();
        MediaPlayer second = page.player;
        // The second tap makes a new player and ends the first, so one page never has two players
        // at once.
        assertEquals(END, shadowOf(first).getState());
        fm.beginTransaction().remove(page).commitNow();
        // Removing the fragment ends the current player as well.
        assertEquals(END, shadowOf(second).getState());
    }
}
