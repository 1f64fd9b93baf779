/*
 * A Toast subclass that only passes the context to Toast's constructor.
 */
package com.talvitia.mongo.toast.compat;

import android.content.Context;
import android.widget.Toast;

public class Api25Toast extends Toast {
    public Api25Toast(Context context) {
        super(context);
    }
}
