/*
 * A bound service that owns one MediaPlayer. playSong downloads a song's audio and lyrics into the
 * app's files directory on a worker thread. playDownloaded later loads that audio file, and
 * MusicBinder lets the bound client drive playback. Outcomes reach the view of the presenter given
 * to setPresenter, on the main thread; they are dropped when there is no presenter or its view is
 * detached.
 */
package com.talvitia.mongo.ui.service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.talvitia.mongo.base.BaseApiRequest;
import com.talvitia.mongo.model.model.SongInfo;
import com.talvitia.mongo.presenter.ApiPresenter;
import com.talvitia.mongo.util.MessageTypes;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public class MusicService extends Service {
    /**
     * Lives as long as the service; onDestroy releases it.
     */
    private final MediaPlayer player = new MediaPlayer();
    private ApiPresenter presenter;

    @Override
    public IBinder onBind(Intent intent) {
        return new MusicBinder();
    }

    @Override
    public void onDestroy() {
        player.release();
        super.onDestroy();
    }

    public void setPresenter(ApiPresenter presenter) {
        this.presenter = presenter;
    }

    public void playDownloaded(String songNumber) {
        try {
            // reset comes first so that a player that is playing or prepared can take a new
            // source; prepare runs synchronously and leaves playback paused until
            // MusicBinder.togglePlay starts it.
            player.reset();
            player.setDataSource(file(songNumber, ".audio").getPath());
            player.prepare();
        } catch (IOException e) {
            report(false, "播放失败");
        }
    }

    public void playSong(SongInfo songInfo) {
        new Thread(() -> {
            try {
                // Audio comes first, then lyrics: if the audio download fails, the lyrics are not
                // fetched, and one report covers both files.
                download(songInfo.getAudioUrl(), file(songInfo.getNumber(), ".audio"));
                download(songInfo.getLrcUrl(), file(songInfo.getNumber(), ".lrc"));
                report(true, "下载完毕");
            } catch (IOException e) {
                report(false, "下载失败");
            }
        }).start();
    }

    private File file(String songNumber, String ext) {
        // The song number plus the extension, inside getFilesDir(); for example "12" and ".lrc"
        // give files/12.lrc. playSong and playDownloaded meet through this name.
        return new File(getFilesDir(), songNumber + ext);
    }

    private static void download(String url, File to) throws IOException {
        try (InputStream in = new URL(BaseApiRequest.url(url)).openStream(); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            // Copies 8192-byte chunks until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        }
    }

    private void report(boolean done, String msg) {
        // report runs on the download thread, so the view call is posted to the main looper. The
        // attach check runs when the post runs, because the view may go away in the meantime.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (presenter == null || !presenter.isViewAttached()) return;
            if (done) presenter.getView().onDataLoaded(MessageTypes.DOWNLOAD_COMPLETE, msg);
            else presenter.getView().showError(msg);
        });
    }

    public class MusicBinder extends Binder {
        public MusicService getService() {
            return MusicService.this;
        }

        public void seekTo(int position) {
            player.seekTo(position);
        }

        public int getProgress() {
            return player.getCurrentPosition();
        }

        public boolean isPlaying() {
            return player.isPlaying();
        }

        public int getDuration() {
            return player.getDuration();
        }

        public void togglePlay() {
            if (player.isPlaying()) player.pause();
            else player.start();
        }
    }
}
