/*
 * Callbacks for a sent SMS, login or binding success with its data, a login error, and the attempt
 * finishing.
 */
package com.talvitia.mongo.base.contract;

import com.talvitia.mongo.base.BaseView;
import com.talvitia.mongo.model.VO.LoginResData;

public interface LoginView extends BaseView {

    void onSmsSent();

    void onLoginSuccess(LoginResData loginResData);

    void onBindSuccess(LoginResData loginResData);
    void onLoginError(String msg);

    void onLoginFinished();
}
