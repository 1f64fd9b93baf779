package com.talvitia.mongo.presenter;

import com.talvitia.mongo.base.contract.LoginPresenter3;
import com.talvitia.mongo.base.contract.LoginResultView;
import com.talvitia.mongo.request.LoginWithPasswordReq;

public class LoginWithPasswordPresenter extends LoginPresenter3<LoginResultView> {

    public LoginWithPasswordPresenter(LoginResultView view) {
        attachView(view);
    }

    public void login(LoginWithPasswordReq req) {
    }
}
