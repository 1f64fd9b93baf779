/*
 * Keeps account state in UserPrefs' SharedPreferences. The user counts as logged in when a
 * non-empty token is stored, clearing removes every key in that file, and saveUserInfo writes five
 * profile fields.
 */
package com.talvitia.mongo.others.account;

import android.text.TextUtils;

import com.talvitia.mongo.model.model.UserInfo;
import com.talvitia.mongo.util.UserPrefs;

public class AccountUtils {
    public static boolean isLoggedIn() {
        // TextUtils.isEmpty treats null as empty, so a missing token also means logged out.
        return !TextUtils.isEmpty(UserPrefs.getToken());
    }

    public static void clearAccount() {
        // This also removes the token, so isLoggedIn returns false right after. apply writes to
        // disk in the background.
        UserPrefs.prefs().edit().clear().apply();
    }

    public static void saveUserInfo(UserInfo info) {
        // itemType, loggedIn and the row ints are not stored; only these five keys are written.
        UserPrefs.prefs().edit()
                .putString("mobile", info.getMobile())
                .putString("nickName", info.getNickName())
                .putInt("sex", info.getSex())
                .putLong("birthday", info.getBirthday())
                .putString("avatarUrl", info.getAvatarUrl())
                .apply();
    }
}
