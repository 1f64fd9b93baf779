/*
 * Sends a broadcast Intent that holds only the action it is given; ACTION_PLAY is one such action.
 */
package com.talvitia.mongo.common;

import android.content.Context;
import android.content.Intent;

public class PlayLauncher {

    public static final String ACTION_PLAY = "com.talvitia.mongo.ACTION_PLAY";

    public static void start(Context context, String action) {
        context.sendBroadcast(new Intent(action));
    }
}
