/*
 * Another Toast subclass with only a constructor that forwards the context to Toast.
 */
package com.talvitia.mongo.toast.compat;

import android.content.Context;
import android.widget.Toast;

public class NoNotificationToast extends Toast {
    public NoNotificationToast(Context context) {
        super(context);
    }
}
