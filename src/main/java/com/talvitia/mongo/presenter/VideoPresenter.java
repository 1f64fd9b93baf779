package com.talvitia.mongo.presenter;

import com.talvitia.mongo.base.contract.PlayAuthPresenter2;
import com.talvitia.mongo.base.contract.PlayAuthView2;

public class VideoPresenter extends PlayAuthPresenter2<PlayAuthView2> {

    public VideoPresenter(PlayAuthView2 view) {
        attachView(view);
    }

    public void loadPlayAuth(long videoNumber) {
    }
}
