/*
 * Plays one song from an album by driving a bound MusicService from a screen with a two-page
 * lyrics/background pager, transport buttons and a seek bar. onCreate reads the album and song
 * ids, wires the views, starts the album song-list request, binds the service and registers a
 * play-action receiver. Network results come back as raw strings through onDataLoaded. The album
 * list triggers the song-info request, the song info is handed to the service, and a
 * download-complete message starts playback and unlocks the play button. A Handler loop moves the
 * seek bar every 500 ms and is cleared in onStop.
 */
package com.talvitia.mongo.ui.activity;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import butterknife.ButterKnife;

import com.talvitia.mongo.R;
import com.talvitia.mongo.common.PlayLauncher;
import com.talvitia.mongo.base.BasePresenter;
import com.talvitia.mongo.presenter.ApiPresenter;
import com.talvitia.mongo.upgrade.DataView;
import com.talvitia.mongo.util.JsonParser;
import com.talvitia.mongo.util.MessageTypes;
import com.talvitia.mongo.model.model.NurseryRhymes;
import com.talvitia.mongo.model.model.NurseryRhymesList;
import com.talvitia.mongo.model.model.SongInfo;
import com.talvitia.mongo.ui.fragment.LrcViewFragment;
import com.talvitia.mongo.ui.fragment.PlaySongBgFragment;
import com.talvitia.mongo.ui.service.MusicService;

import java.util.ArrayList;
import java.util.List;

import me.weyye.library.colortrackview.ColorTrackTabLayout;

/**
 * Implements DataView so the presenter can deliver response strings tagged with a message type,
 * and OnClickListener so a single onClick handles the transport buttons by view id.
 */
@Deprecated
public class PlaySongActivity extends BaseActivity implements DataView, View.OnClickListener {

    ColorTrackTabLayout tab_fragment_play_song_book_ctt;
    ViewPager tab_fragment_play_song_vp;
    private String tag = "PlaySongActivity";
    ApiPresenter songPresenter;
    ImageView iv_play_song_back;
    ImageView iv_play_music_mode;
    ImageView iv_play_music_left;
    ImageView iv_play_music;
    ImageView iv_play_music_right;
    ImageView iv_play_music_list;
    SeekBar sb_play_music;
    private List<String> tabTitles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Album id from the launching intent; it defaults to 0 when the extra is absent and is sent to
     * the server as a decimal string.
     */
    private long albumNumber;
    /**
     * Song id from the intent; it is used both for the song-info request and later for
     * playDownloaded, and it is null if the extra was not supplied.
     */
    private String songNumber;
    private Context context;
    /**
     * Records of the album list, filled when the ALBUM_SONGS response is parsed.
     */
    private List<NurseryRhymes> songList;
    // 播放服务
    MusicService musicService;
    /**
     * Gates the play/pause button: it stays false until a DOWNLOAD_COMPLETE message carrying the
     * exact completion text arrives, so taps before then only show a loading toast.
     */
    private boolean downloadFinished = false;

    /**
     * Second request in the chain, issued only after the album list has arrived; it does nothing
     * if initPresenter has not created the presenter.
     */
    private void requestSongInfo() {
        if (songPresenter != null) {
            songPresenter.postSongInfo("http://203.0.113.10:9091/app/course/song/songInfo", String.valueOf(albumNumber), songNumber);
        }
    }

    private void initViews() {
        iv_play_song_back.setOnClickListener(this);
        iv_play_music_mode.setOnClickListener(this);
        iv_play_music_left.setOnClickListener(this);
        iv_play_music.setOnClickListener(this);
        iv_play_music_right.setOnClickListener(this);
        iv_play_music_list.setOnClickListener(this);

        // The add order makes page 0 the lyrics page and page 1 the background page; tabTitles
        // must keep the same length, because getCount reads tabTitles while getItem indexes
        // fragments.
        fragments.add(new LrcViewFragment());
        fragments.add(new PlaySongBgFragment());

        tabTitles.add("1");
        tabTitles.add("2");

        // The adapter returns the pre-built instances instead of creating new ones, so each page
        // keeps the same fragment object for the activity's lifetime.
        tab_fragment_play_song_vp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return tabTitles.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles.get(position);
            }
        });
        tab_fragment_play_song_vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The indicator height is zeroed while the tabs are built from the pager, and set to 5
        // afterwards; the tab labels come from the adapter's getPageTitle.
        tab_fragment_play_song_book_ctt.setSelectedTabIndicatorHeight(0);
        tab_fragment_play_song_book_ctt.setTabPaddingLeftAndRight(30, 30);
        tab_fragment_play_song_book_ctt.setupWithViewPager(tab_fragment_play_song_vp);
        tab_fragment_play_song_book_ctt.setSelectedTabIndicatorHeight(5);
        sb_play_music.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek the player. setProgress calls from updateProgress also fire
                // this callback, but with fromUser false, so the refresh loop never seeks back
                // into the player. This relies on musicBinder already being set.
                if (fromUser) musicBinder.seekTo(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Starts the request chain; the album-list response then issues the song-info request.
        loadAlbumSongs();

    }

    private PlaySongReceiver receiver;

    /**
     * Registered in onCreate and unregistered in onDestroy through the same receiver field, so the
     * two calls must stay paired.
     */
    private void registerPlayReceiver() {
        receiver = new PlaySongReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(PlayLauncher.ACTION_PLAY);
        registerReceiver(receiver, filter);
    }

    public class PlaySongReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    }

    /**
     * Uses songPresenter without a null check, so initPresenter must have run before onCreate
     * reaches initViews.
     */
    private void loadAlbumSongs() {
        String albumId = String.valueOf(albumNumber);
        songPresenter.requestAlbumSongs("http://203.0.113.10:9091/course/service/song/albumSongList", albumId);
    }

    /**
     * A message with what == 0 means "refresh progress"; other codes are ignored.
     */
    private Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) updateProgress();
        }
    };

    /**
     * Self-rescheduling loop: each pass reads the binder position, moves the seek bar and posts
     * another what-0 message 500 ms later. It does not check the play state itself and runs until
     * onStop removes all messages.
     */
    private void updateProgress() {
        int progress = musicBinder.getProgress();
        sb_play_music.setProgress(progress);
        progressHandler.sendEmptyMessageDelayed(0, 500);
    }

    @Override
    public void initPresenter() {
        songPresenter = new ApiPresenter();
    }

    /**
     * Set only in onServiceConnected; every method that calls it assumes the service is already
     * bound.
     */
    MusicService.MusicBinder musicBinder;

    /**
     * Syncs the button icon and the seek bar with the player and starts the progress loop when
     * playing. The seek bar max is the binder's duration, so progress values and seekTo use the
     * binder's units.
     */
    public void updatePlayState() {
        if (musicBinder.isPlaying()) {
            iv_play_music.setImageDrawable(getResources().getDrawable(R.drawable.btn_music_suspend));
            progressHandler.sendEmptyMessage(0);
        } else {
            iv_play_music.setImageDrawable(getResources().getDrawable(R.drawable.btn_music_play));
        }
        sb_play_music.setMax(musicBinder.getDuration());
        sb_play_music.setProgress(musicBinder.getProgress());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_play_song_back:
                finish();
                break;
            case R.id.iv_play_music_left:
                // Sends PlayLauncher.ACTION_PLAY, the same action the registered PlaySongReceiver
                // filters for.
                PlayLauncher.start(context, PlayLauncher.ACTION_PLAY);
                break;
            case R.id.iv_play_music:   // 播放 暂停
                // 切换播放暂停
                if (downloadFinished) {
                    play(v);
                } else {
                    com.blankj.utilcode.util.ToastUtils.showShort("加载中...");
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_song);
        ButterKnife.bind(this);
        context = this;
        Intent intent = getIntent();
        albumNumber = intent.getLongExtra("albumNumber", 0);
        songNumber = intent.getStringExtra("songNumber");
        initViews();
        initData();
        // Binding is asynchronous, so musicBinder and musicService stay null until
        // onServiceConnected runs.
        bindService(new Intent(this, MusicService.class), serviceConnection, BIND_AUTO_CREATE);
        registerPlayReceiver();
    }

    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            musicBinder = (MusicService.MusicBinder) service;
            musicService = musicBinder.getService();
            // Hands this activity's presenter to the service.
            musicService.setPresenter(songPresenter);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Only the service reference is cleared; musicBinder keeps the last binder.
            musicService = null;
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the bindService and registerReceiver calls from onCreate; both Android calls
        // throw if there is no matching registration.
        unbindService(serviceConnection);
        musicService = null;
        unregisterReceiver(receiver);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Passing null removes every pending message, which ends the updateProgress loop; the loop
        // restarts only when updatePlayState sees the player playing.
        progressHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Toggles first and then reads the new state, so the icon shows the result of the toggle.
     */
    public void play(View view) {
        musicBinder.togglePlay();
        updatePlayState();
    }

    @Override
    public BasePresenter getPresenter() {
        return songPresenter;
    }

    @Override
    public void onDataLoaded(final int type, final String response) {
        // Logs every response body, not only song info.
        Log.e(tag, "SONG INFO = " + response);
        // Null or empty responses are dropped before any parsing or thread hop.
        if (response == null || "".equals(response)) return;
        // The callback may arrive off the main thread, so the work is posted to the UI thread
        // because it touches views and the service.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (type == MessageTypes.SONG_INFO) {
                    SongInfo songInfo = JsonParser.parseSongInfo(response);
                    playSong(songInfo);
                } else if (MessageTypes.ALBUM_SONGS == type) {
                    NurseryRhymesList rhymesList = JsonParser.parseNurseryRhymesList(response);
                    // Stores the album records and then issues the song-info request, so song info
                    // is always requested after the album list.
                    songList = rhymesList.getData().getRecords();
                    requestSongInfo();
                } else if (MessageTypes.DOWNLOAD_COMPLETE == type) {
                    Log.e(tag, "DOWN_LRC_AND_SONG = " + response);
                    // Only this exact text triggers playback; any other DOWNLOAD_COMPLETE payload
                    // is only logged and leaves the button locked.
                    if ("下载完毕".equals(response)) {
                        musicService.playDownloaded(songNumber);
                        downloadFinished = true;
                    }
                }

            }
        });
    }

    private void playSong(SongInfo songInfo) {
        musicService.playSong(songInfo);
    }


    private void initData() {
    }

}
