package com.talvitia.mongo.presenter;

import com.talvitia.mongo.base.contract.SharePresenter;
import com.talvitia.mongo.base.contract.ShareView;
import com.talvitia.mongo.callback.ResultCallback;
import com.talvitia.mongo.request.ApiRequest;
import com.talvitia.mongo.request.SetPwdReq;

public class SetPwdPresenter extends SharePresenter<ShareView> {

    public SetPwdPresenter(ShareView view) {
        attachView(view);
    }

    public void setPwd(SetPwdReq req) {
        ApiRequest.<Object>post("/api/user/pwd/set", req, Object.class).execute(new ResultCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                if (isViewAttached()) view.onSetPwdSuccess();
            }

            @Override
            public void onMessage(String msg) {
                if (isViewAttached()) view.onSetPwdError(msg);
            }

            @Override
            public void onError(String msg) {
                if (isViewAttached()) view.onSetPwdError(msg);
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
