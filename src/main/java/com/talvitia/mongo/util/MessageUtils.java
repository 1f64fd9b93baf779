/*
 * show puts the message in a short toast through ToastUtils; log writes it at debug level under
 * the tag MessageUtils.
 */
package com.talvitia.mongo.util;

import android.util.Log;

public class MessageUtils {
    private static final String TAG = "MessageUtils";

    public static void show(String msg) {
        ToastUtils.showShortMessage(msg);
    }

    public static void log(String msg) {
        Log.d(TAG, msg);
    }
}
