package com.talvitia.mongo.presenter;

import com.talvitia.mongo.base.contract.PlayStateView;
import com.talvitia.mongo.base.contract.SongPresenter;
import com.talvitia.mongo.request.LogoutReq;

public class SettingsPresenter extends SongPresenter<PlayStateView> {

    public SettingsPresenter(PlayStateView view) {
        attachView(view);
    }

    public void requestLogout(LogoutReq req) {
    }
}
