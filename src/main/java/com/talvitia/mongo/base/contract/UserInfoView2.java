package com.talvitia.mongo.base.contract;

import com.talvitia.mongo.base.BaseView;
import com.talvitia.mongo.model.model.UserInfo;

/**
 * Shows user info after loading and after an update, plus error and completion calls.
 */
public interface UserInfoView2 extends BaseView {
    void showUserInfo(UserInfo userInfo);

    void showUserInfoUpdated(UserInfo userInfo);
    void showUserInfoError(String msg);
    void onUserInfoComplete();
}
