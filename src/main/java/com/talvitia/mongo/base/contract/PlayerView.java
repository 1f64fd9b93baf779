/*
 * Player screen callbacks for the bound PlayerService, the current song info (which may be null),
 * play state, song changes, errors and completion. showSongs and showPlayList each take a list of
 * Song.
 */
package com.talvitia.mongo.base.contract;

import android.support.annotation.Nullable;

import com.talvitia.mongo.base.BaseView;
import com.talvitia.mongo.component.player.PlayerService;
import com.talvitia.mongo.model.VO.Song;
import com.talvitia.mongo.model.VO.SongInfo;

import java.util.List;

public interface PlayerView extends BaseView {
    void onServiceConnected(PlayerService playerService);

    void showSongInfo(@Nullable SongInfo songInfo);

    void showPlaying(Boolean isPlaying);

    void onSongChanged(SongInfo songInfo);

    void showPlayerError(String msg);

    void showSongs(List<Song> songs);

    void showPlayList(List<Song> songs);

    void onPlayerComplete();
}
