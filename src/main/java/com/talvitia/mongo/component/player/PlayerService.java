/*
 * Plays one song at a time from a bound Service. play resets the shared MediaPlayer, loads the
 * song's audio URL as resolved by BaseApiRequest.url, and prepares it asynchronously. onPrepared
 * then marks the player ready and starts it through togglePlay. A PlayerView attached with setView
 * after binding through PlayerBinder receives song changes, play state, completion and errors. The
 * view is dropped on unbind, and every callback checks it for null first.
 */
package com.talvitia.mongo.component.player;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;

import com.talvitia.mongo.base.BaseApiRequest;
import com.talvitia.mongo.base.contract.PlayerView;
import com.talvitia.mongo.model.VO.SongInfo;

import java.io.IOException;

public class PlayerService extends Service implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {
    /**
     * The service uses this one player for its whole life. play reuses it through reset, and
     * onDestroy releases it.
     */
    private final MediaPlayer player = new MediaPlayer();
    private PlayerView view;
    /**
     * This is true only between onPrepared and the next play. It guards togglePlay, because
     * calling start or pause on a MediaPlayer that is not prepared puts it into an error state.
     */
    private boolean prepared;

    @Override
    public void onCreate() {
        super.onCreate();
        player.setOnPreparedListener(this);
        player.setOnCompletionListener(this);
        player.setOnErrorListener(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new PlayerBinder();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        view = null;
        // Returning false means onRebind is not called on a later bind; each onBind simply returns
        // a new binder.
        return false;
    }

    @Override
    public void onDestroy() {
        player.release();
        super.onDestroy();
    }

    public void setView(PlayerView view) {
        this.view = view;
    }

    public void play(SongInfo song) {
        prepared = false;
        // reset puts the player back to idle, the only state in which setDataSource is allowed,
        // and drops any song that is playing or preparing.
        player.reset();
        try {
            player.setDataSource(BaseApiRequest.url(song.getAudioUrl()));
            player.prepareAsync();
            // The view learns of the new song while it is still preparing. This step is skipped if
            // setDataSource throws.
            if (view != null) view.onSongChanged(song);
        } catch (IOException e) {
            // An IOException goes through the same path as a player error, so the view sees the
            // same failure message.
            onError(player, 0, 0);
        }
    }

    public void togglePlay() {
        if (!prepared) return;
        if (player.isPlaying()) player.pause();
        else player.start();
        if (view != null) view.showPlaying(player.isPlaying());
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        prepared = true;
        // Just after preparation the player is not playing, so togglePlay starts it and reports
        // playing as true.
        togglePlay();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (view == null) return;
        view.showPlaying(false);
        view.onPlayerComplete();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        if (view != null) view.showPlayerError("播放失败");
        // Returning true marks the error as handled, so MediaPlayer does not go on to call
        // onCompletion.
        return true;
    }

    public class PlayerBinder extends Binder {
        public PlayerService getService() {
            return PlayerService.this;
        }
    }
}
