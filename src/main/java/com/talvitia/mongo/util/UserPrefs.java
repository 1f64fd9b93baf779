/*
 * Reads and writes the account's values in one private preferences file, looked up afresh from the
 * application on each call. Every write uses apply, so the next read sees the value at once while
 * the disk write finishes in the background.
 */
package com.talvitia.mongo.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.talvitia.mongo.Application.AppApplication;

/**
 * The account stored in the preferences file "user".
 */
public class UserPrefs {
    /**
     * PrefsEditor opens this same file under this name.
     */
    public static final String FILE = "user";

    public static SharedPreferences prefs() {
        return AppApplication.getInstance().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static void saveToken(String token) {
        prefs().edit().putString("token", token).apply();
    }

    // seconds
    public static void saveExpiresIn(long expiresIn) {
        prefs().edit().putLong("expiresIn", expiresIn).apply();
    }

    public static void saveRefreshToken(String refreshToken) {
        prefs().edit().putString("refreshToken", refreshToken).apply();
    }

    public static void saveMobile(String mobile) {
        prefs().edit().putString("mobile", mobile).apply();
    }

    public static String getToken() {
        // An unset key reads as null here, and as 0 in getBirthday.
        return prefs().getString("token", null);
    }

    public static String getRefreshToken() {
        return prefs().getString("refreshToken", null);
    }

    public static String getPhoneNumber() {
        // Reads the "mobile" key that saveMobile writes.
        return prefs().getString("mobile", null);
    }

    // seconds
    public static long getBirthday() {
        return prefs().getLong("birthday", 0);
    }

    public static void setBirthday(long birthday) {
        prefs().edit().putLong("birthday", birthday).apply();
    }

    public static void setNickName(String nickName) {
        prefs().edit().putString("nickName", nickName).apply();
    }

    public static void setSex(int sex) {
        prefs().edit().putInt("sex", sex).apply();
    }
}
