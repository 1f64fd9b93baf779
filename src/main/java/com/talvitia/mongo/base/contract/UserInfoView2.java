package com.talvitia.mongo.base.contract;

import com.talvitia.mongo.base.BaseView;
import com.talvitia.mongo.model.model.UserInfo;

/**
 * Shows user info after loading and after a login, plus error and not-logged-in calls.
 */
public interface UserInfoView2 extends BaseView {
    void showUserInfo(UserInfo userInfo);

    void onLoginSuccess(UserInfo userInfo);
    void showUserInfoError(String msg);
    void onNotLoggedIn();
}
