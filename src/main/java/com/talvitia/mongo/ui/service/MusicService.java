package com.talvitia.mongo.ui.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.talvitia.mongo.model.model.SongInfo;
import com.talvitia.mongo.presenter.ApiPresenter;

public class MusicService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return new MusicBinder();
    }

    public void setPresenter(ApiPresenter presenter) {
    }

    public void playDownloaded(String songNumber) {
    }

    public void playSong(SongInfo songInfo) {
    }

    public class MusicBinder extends Binder {
        public MusicService getService() {
            return MusicService.this;
        }

        public void seekTo(int position) {
        }

        public int getProgress() {
            return 0;
        }

        public boolean isPlaying() {
            return false;
        }

        public int getDuration() {
            return 0;
        }

        public void togglePlay() {
        }
    }
}
