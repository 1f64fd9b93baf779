/*
 * Plays an album's songs through a bound PlayerService. Binding in onCreate leads to
 * onServiceConnected, which registers this screen with the service and loads the songs. The song
 * list then requests one song's info, and showSongInfo starts playback. When a song changes, the
 * screen updates the title, marks the playing song and fetches its lyrics. When playback
 * completes, it moves to the next song in the list. The songs list and the playerService field are
 * shared by all these steps.
 */
package com.talvitia.mongo.ui.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvitia.mongo.R;
import com.talvitia.mongo.adapter.DialogSongListAdapter;
import com.talvitia.mongo.base.BasePresenter;
import com.talvitia.mongo.base.contract.PlayerView;
import com.talvitia.mongo.callback.ResultCallback;
import com.talvitia.mongo.component.player.PlayerService;
import com.talvitia.mongo.model.VO.Song;
import com.talvitia.mongo.model.VO.SongInfo;
import com.talvitia.mongo.presenter.PlayerPresenter;
import com.talvitia.mongo.request.ApiRequest;
import com.talvitia.mongo.util.ClickUtils;

import java.util.ArrayList;
import java.util.List;

public class MusicActivity extends BaseActivity implements PlayerView, ServiceConnection {

    /**
     * These four views are filled by MusicActivity_ViewBinding, which looks each one up by its id.
     */
    TextView tvSongTitle;
    TextView tvLyric;
    ImageView ivPlay;
    TextView tvPlayList;

    private PlayerPresenter presenter;
    /**
     * This stays null until the service connects and becomes null again on disconnect, so each use
     * is null-checked.
     */
    private PlayerService playerService;
    private String albumNumber;
    /**
     * May be empty, in which case the first song in the list is played.
     */
    private String songNumber;
    /**
     * Starts empty so the playlist dialog and onPlayerComplete have a list before the reply
     * arrives; showSongs replaces it.
     */
    private List<Song> songs = new ArrayList<>();

    public static void start(Context context, String albumNumber, String songNumber) {
        context.startActivity(new Intent(context, MusicActivity.class).putExtra("albumNumber", albumNumber).putExtra("songNumber", songNumber));
    }

    @Override
    public void initPresenter() {
        presenter = new PlayerPresenter(this);
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_music);
        setToolbarTitle("儿歌");
        albumNumber = getIntent().getStringExtra("albumNumber");
        songNumber = getIntent().getStringExtra("songNumber");
        // ivPlay and tvPlayList share one listener; the play button toggles playback only once the
        // service is bound.
        ClickUtils.setClickListener(v -> {
            if (v == tvPlayList) showPlayList(songs);
            else if (playerService != null) playerService.togglePlay();
        }, ivPlay, tvPlayList);
        // BIND_AUTO_CREATE creates the service if it is not running; songs load only after the
        // connection comes back.
        bindService(new Intent(this, PlayerService.class), this, BIND_AUTO_CREATE);
    }

    @Override
    protected void onDestroy() {
        // Unbinding before super.onDestroy mirrors the bindService call in onCreate.
        unbindService(this);
        super.onDestroy();
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // The binder is cast to PlayerService.PlayerBinder, so the service must return that type;
        // the overload below does the rest.
        onServiceConnected(((PlayerService.PlayerBinder) service).getService());
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        playerService = null;
    }

    @Override
    public void onServiceConnected(PlayerService playerService) {
        this.playerService = playerService;
        // The service is given this view before anything plays, so it can report playback back to
        // this screen.
        playerService.setView(this);
        presenter.loadSongs(albumNumber);
    }

    @Override
    public void showSongs(List<Song> songs) {
        this.songs = songs;
        // With no song number from the intent, the first song is used, so the list must then hold
        // at least one song.
        presenter.loadSongInfo(albumNumber, TextUtils.isEmpty(songNumber) ? songs.get(0).getNumber() : songNumber);
    }

    @Override
    public void showSongInfo(SongInfo songInfo) {
        // A missing song info or an unbound service is skipped silently.
        if (songInfo != null && playerService != null) playerService.play(songInfo);
    }

    @Override
    public void onSongChanged(SongInfo songInfo) {
        tvSongTitle.setText(songInfo.getTitle());
        tvLyric.setText("");
        // Exactly the song whose number matches is flagged as playing; onPlayerComplete relies on
        // this flag.
        for (Song song : songs) song.setPlaying(song.getNumber().equals(songInfo.getNumber()));
        // The lyric URL is used as the request path, and the reply is read as a plain String.
        ApiRequest.<String>get(songInfo.getLrcUrl(), String.class).execute(new ResultCallback<String>() {
            @Override
            public void onSuccess(String lrc) {
                // Anything in square brackets is stripped, so "[00:12.34]Hello" shows as "Hello".
                // isDestroyed guards a reply that arrives after the screen closed.
                if (!isDestroyed()) tvLyric.setText(lrc.replaceAll("\\[[^]]*]", ""));
            }

            @Override
            public void onMessage(String msg) {
            }

            @Override
            public void onError(String msg) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void showPlaying(Boolean isPlaying) {
        // Boolean.TRUE.equals treats null as not playing and shows the play icon.
        ivPlay.setImageResource(Boolean.TRUE.equals(isPlaying) ? R.drawable.btn_music_suspend : R.drawable.btn_music_play);
    }

    @Override
    public void showPlayerError(String msg) {
        showToast(msg);
    }

    @Override
    public void showPlayList(List<Song> songs) {
        // The dialog's content is a RecyclerView built in code, listing the given songs.
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        DialogSongListAdapter adapter = new DialogSongListAdapter(R.layout.item_song_list, songs, this);
        list.setAdapter(adapter);
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle("播放列表").setView(list).show();
        adapter.setOnItemClickListener((a, v, position) -> {
            dialog.dismiss();
            // Choosing a song dismisses the dialog first, then loads that song, which reaches
            // playback through showSongInfo.
            presenter.loadSongInfo(albumNumber, songs.get(position).getNumber());
        });
    }

    @Override
    public void onPlayerComplete() {
        int next = 0;
        // The index after the last flagged song wraps round: with three songs and index 2 playing,
        // next is (2+1)%3 = 0. With nothing flagged it stays 0, so the list must not be empty.
        for (int i = 0; i < songs.size(); i++) if (songs.get(i).getPlaying()) next = (i + 1) % songs.size();
        presenter.loadSongInfo(albumNumber, songs.get(next).getNumber());
    }
}
