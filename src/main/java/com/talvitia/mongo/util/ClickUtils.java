/*
 * Gives one listener to every view passed; passing no views does nothing.
 */
package com.talvitia.mongo.util;

import android.view.View;

public class ClickUtils {
    public static void setClickListener(View.OnClickListener listener, View... views) {
        for (View view : views) {
            view.setOnClickListener(listener);
        }
    }
}
