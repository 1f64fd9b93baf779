package com.talvitia.mongo.presenter;

import com.talvitia.mongo.base.contract.LoginPresenter3;
import com.talvitia.mongo.base.contract.LoginResultView;
import com.talvitia.mongo.callback.ResultCallback;
import com.talvitia.mongo.model.VO.LoginResData;
import com.talvitia.mongo.request.ApiRequest;
import com.talvitia.mongo.request.LoginWithPasswordReq;

public class LoginWithPasswordPresenter extends LoginPresenter3<LoginResultView> {

    public LoginWithPasswordPresenter(LoginResultView view) {
        attachView(view);
    }

    public void login(LoginWithPasswordReq req) {
        ApiRequest.<LoginResData>post("/api/user/login/pwd", req, LoginResData.class)
                .execute(new ResultCallback<LoginResData>() {
                    @Override
                    public void onSuccess(LoginResData data) {
                        if (isViewAttached()) view.onLoginSuccess(data);
                    }

                    @Override
                    public void onMessage(String msg) {
                        if (isViewAttached()) view.showLoginMessage(msg);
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
