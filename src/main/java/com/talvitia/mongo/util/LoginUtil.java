/*
 * Thin session helpers: whether a refresh token is stored decides if the user must log in, and
 * tokens and user details are saved through UserPrefs and AccountUtils.
 */
package com.talvitia.mongo.util;

import android.text.TextUtils;

import com.talvitia.mongo.model.model.UserInfo;
import com.talvitia.mongo.others.account.AccountUtils;
import com.talvitia.mongo.presenter.ApiPresenter;

/**
 * Session helpers over UserPrefs: a stored refresh token lets an expired token be renewed.
 */
public class LoginUtil {

    public static boolean needLogin() {
        // True when no refresh token is stored, whether the key is absent or holds an empty
        // string.
        return TextUtils.isEmpty(UserPrefs.getRefreshToken());
    }

    public static void requestToken(ApiPresenter presenter) {
        presenter.requestToken(UserPrefs.getRefreshToken());
    }

    public static void saveToken(String token) {
        UserPrefs.saveToken(token);
    }

    public static void saveUserInfo(UserInfo userInfo) {
        AccountUtils.saveUserInfo(userInfo);
    }
}
