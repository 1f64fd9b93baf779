package com.talvitia.mongo.presenter;

import com.talvitia.mongo.base.contract.SharePresenter;
import com.talvitia.mongo.base.contract.ShareView;
import com.talvitia.mongo.request.SetPwdReq;

public class SetPwdPresenter extends SharePresenter<ShareView> {

    public SetPwdPresenter(ShareView view) {
        attachView(view);
    }

    public void setPwd(SetPwdReq req) {
    }
}
