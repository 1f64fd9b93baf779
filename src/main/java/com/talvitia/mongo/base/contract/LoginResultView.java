package com.talvitia.mongo.base.contract;

import com.talvitia.mongo.base.BaseView;
import com.talvitia.mongo.model.VO.LoginResData;

/**
 * showLoginMessage carries a message and onLoginSuccess carries the result.
 */
public interface LoginResultView extends BaseView {

    void showLoginMessage(String msg);

    void onLoginSuccess(LoginResData loginResData);
}
