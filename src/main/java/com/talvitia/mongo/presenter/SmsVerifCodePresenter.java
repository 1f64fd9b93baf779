/*
 * Sends an SMS code and submits it for one of three flows chosen by mode. Both steps use one POST
 * helper that puts mobile, and for submit also code, into the body. sendSms passes mode -1 so the
 * reply only reports that the code was sent.
 */
package com.talvitia.mongo.presenter;

import com.talvitia.mongo.base.contract.LoginPresenter2;
import com.talvitia.mongo.base.contract.LoginView;
import com.talvitia.mongo.callback.ResultCallback;
import com.talvitia.mongo.model.VO.LoginResData;
import com.talvitia.mongo.request.ApiRequest;

/**
 * mode 0 短信登录，1 忘记密码，2 注册。
 */
public class SmsVerifCodePresenter extends LoginPresenter2<LoginView> {
    /**
     * SEND and SUBMIT are indexed by mode, so mode must be 0, 1 or 2, or the array lookup throws.
     */
    private static final String[] SEND = {"/api/user/sms/login", "/api/user/sms/pwd", "/api/user/sms/reg"};
    private static final String[] SUBMIT = {"/api/user/login/sms", "/api/user/sms/verify/pwd", "/api/user/register"};

    public SmsVerifCodePresenter(LoginView view) {
        attachView(view);
    }

    public void sendSms(int mode, String phone) {
        // The -1 sent here selects the onSmsSent branch in show.
        request(SEND[mode], -1, "mobile", phone);
    }

    public void submitCode(int mode, String phone, String code) {
        // For example, mode 2 posts to /api/user/register and a success calls onBindSuccess with
        // the result.
        request(SUBMIT[mode], mode, "mobile", phone, "code", code);
    }

    @SuppressWarnings("unchecked")
    private void request(String api, int mode, String... params) {
        ApiRequest.<LoginResData>post(api, null, LoginResData.class).params(params)
                .execute(new ViewReply<LoginResData>(this) {
                    void show(LoginResData data) {
                        // Mode 0 passes the login data on, mode 1 reports only completion, mode 2
                        // passes the data to onBindSuccess, and any other value, here -1, means
                        // the code was sent.
                        if (mode == 0) view.onLoginSuccess(data);
                        else if (mode == 1) view.onLoginFinished();
                        else if (mode == 2) view.onBindSuccess(data);
                        else view.onSmsSent();
                    }

                    void refused(String msg) {
                        view.onLoginError(msg);
                    }

                    // A failed call reaches onLoginError just like a refusal, instead of
                    // ViewReply's hideLoading and shared error text.
                    void failed(String msg) {
                        refused(msg);
                    }
                });
    }
}
