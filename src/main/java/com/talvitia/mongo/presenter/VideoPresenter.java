package com.talvitia.mongo.presenter;

import com.talvitia.mongo.base.contract.PlayAuthPresenter2;
import com.talvitia.mongo.base.contract.PlayAuthView2;
import com.talvitia.mongo.callback.ResultCallback;
import com.talvitia.mongo.model.VO.PlayAuthDto;
import com.talvitia.mongo.request.ApiRequest;

public class VideoPresenter extends PlayAuthPresenter2<PlayAuthView2> {

    public VideoPresenter(PlayAuthView2 view) {
        attachView(view);
    }

    @SuppressWarnings("unchecked")
    public void loadPlayAuth(long videoNumber) {
        ApiRequest.<PlayAuthDto>get("/api/video/playAuth", PlayAuthDto.class)
                .params("videoNumber", String.valueOf(videoNumber))
                .execute(new ResultCallback<PlayAuthDto>() {
                    @Override
                    public void onSuccess(PlayAuthDto data) {
                        if (isViewAttached()) view.onPlayAuthLoaded(data);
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
