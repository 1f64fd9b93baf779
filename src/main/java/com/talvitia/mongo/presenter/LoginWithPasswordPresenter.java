/*
 * Logs in with phone and password by posting a LoginWithPasswordReq and passes the LoginResData to
 * onLoginSuccess. A refusal goes to showLoginMessage, and a failed call keeps ViewReply's default
 * error handling.
 */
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
        // The request's fields become the JSON body keys mobile and password, as ApiRequest turns
        // the body object into a field map.
        ApiRequest.<LoginResData>post("/api/user/login/pwd", req, LoginResData.class)
                .execute(new ViewReply<LoginResData>(this) {
                    void show(LoginResData data) {
                        view.onLoginSuccess(data);
                    }

                    void refused(String msg) {
                        view.showLoginMessage(msg);
                    }
                });
    }
}
