package com.talvitia.mongo.presenter;

import com.google.gson.reflect.TypeToken;
import com.talvitia.mongo.base.contract.AlbumListView;
import com.talvitia.mongo.callback.ResultCallback;
import com.talvitia.mongo.model.VO.AlbumListVo;
import com.talvitia.mongo.request.ApiRequest;

import java.util.List;

public class AlbumListPresenter extends com.talvitia.mongo.base.contract.AlbumListPresenter<AlbumListView> {

    public AlbumListPresenter(AlbumListView view) {
        attachView(view);
    }

    public void loadAlbums() {
        ApiRequest.<List<AlbumListVo.Album>>get("/api/song/albums", new TypeToken<List<AlbumListVo.Album>>() { }.getType())
                .execute(new ResultCallback<List<AlbumListVo.Album>>() {
                    @Override
                    public void onSuccess(List<AlbumListVo.Album> data) {
                        if (isViewAttached()) view.showAlbumList(data);
                    }

                    @Override
                    public void onMessage(String msg) {
                        if (isViewAttached()) view.showToast(msg);
                    }

                    @Override
                    public void onError(String msg) {
                        if (isViewAttached()) view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
