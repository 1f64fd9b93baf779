/*
 * Loads the song album list with a GET to /api/song/albums, decoded as a list of Album, and passes
 * the result to the attached view's showAlbumList through a ViewReply.
 */
package com.talvitia.mongo.presenter;

import com.google.gson.reflect.TypeToken;
import com.talvitia.mongo.base.contract.AlbumListView;
import com.talvitia.mongo.model.VO.AlbumListVo;
import com.talvitia.mongo.request.ApiRequest;

import java.util.List;

/**
 * The parent class has the same simple name as this class, so it must be fully qualified here.
 */
public class AlbumListPresenter extends com.talvitia.mongo.base.contract.AlbumListPresenter<AlbumListView> {

    public AlbumListPresenter(AlbumListView view) {
        attachView(view);
    }

    public void loadAlbums() {
        // The anonymous TypeToken subclass keeps the list's element type at runtime; a plain class
        // literal would lose it.
        ApiRequest.<List<AlbumListVo.Album>>get("/api/song/albums", new TypeToken<List<AlbumListVo.Album>>() { }.getType())
                .execute(new ViewReply<List<AlbumListVo.Album>>(this) {
                    void show(List<AlbumListVo.Album> data) {
                        view.showAlbumList(data);
                    }
                });
    }
}
