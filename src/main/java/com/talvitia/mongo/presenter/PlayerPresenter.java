/*
 * Fetches an album's song list and one song's details for the player screen. loadSongs unwraps the
 * records array from a raw JsonObject. loadSongInfo parses the reply straight into SongInfo. The
 * private Reply routes every error to showPlayerError.
 */
package com.talvitia.mongo.presenter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.talvitia.mongo.base.contract.PlayerView;
import com.talvitia.mongo.model.VO.Song;
import com.talvitia.mongo.model.VO.SongInfo;
import com.talvitia.mongo.request.ApiRequest;

import java.util.List;

public class PlayerPresenter extends com.talvitia.mongo.base.contract.PlayerPresenter<PlayerView> {

    public PlayerPresenter(PlayerView view) {
        attachView(view);
    }

    @SuppressWarnings("unchecked")
    public void loadSongs(String albumNumber) {
        // The album reply comes back as a JsonObject, and only its records array is used.
        ApiRequest.<JsonObject>post("/course/service/song/albumSongList", null, JsonObject.class).params("albumNumber", albumNumber)
                .execute(new Reply<JsonObject>() {
                    void show(JsonObject data) {
                        // A new Gson parses records into List<Song>. If the reply has no records
                        // field, data.get returns null, Gson returns null for it, and the view
                        // receives null.
                        view.showSongs(new Gson().fromJson(data.get("records"), new TypeToken<List<Song>>() { }.getType()));
                    }
                });
    }

    @SuppressWarnings("unchecked")
    public void loadSongInfo(String albumNumber, String songNumber) {
        // Both numbers go into the POST body as separate fields.
        ApiRequest.<SongInfo>post("/app/course/song/songInfo", null, SongInfo.class)
                .params("albumNumber", albumNumber, "songNumber", songNumber)
                .execute(new Reply<SongInfo>() {
                    void show(SongInfo data) {
                        view.showSongInfo(data);
                    }
                });
    }

    // a refusal or a failed call reaches the view as a player error
    private abstract class Reply<T> extends ViewReply<T> {
        Reply() {
            // Binding the outer presenter makes isViewAttached and view refer to this
            // PlayerPresenter.
            super(PlayerPresenter.this);
        }

        void refused(String msg) {
            view.showPlayerError(msg);
        }

        void failed(String msg) {
            // A failed call skips ViewReply's hideLoading and shared error text and shows its
            // message as a player error.
            refused(msg);
        }
    }
}
