/*
 * A Toast subclass whose only code passes the context to Toast's constructor.
 */
package com.talvitia.mongo.toast.compat;

import android.content.Context;
import android.widget.Toast;

public class DefaultToast extends Toast {
    public DefaultToast(Context context) {
        super(context);
    }
}
