/*
 * Connects SettingsActivity's three view fields to the views under a given root, and later clears
 * them. The constructor looks each view up by id, requiring it to exist with the stated type.
 * unbind nulls the fields and drops the target, so it may run only once per binding.
 */
package com.talvitia.mongo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvitia.mongo.R;

public class SettingsActivity_ViewBinding implements Unbinder {
    private SettingsActivity target;

    @UiThread
    public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is absent from source or the view is not of the
        // given class. The quoted field name labels that failure.
        target.llSetPassword = Utils.findRequiredViewAsType(source, R.id.ll_set_password, "field 'llSetPassword'", LinearLayout.class);
        target.btnLogout = Utils.findRequiredViewAsType(source, R.id.btn_logout, "field 'btnLogout'", Button.class);
        target.llClearCache = Utils.findRequiredViewAsType(source, R.id.ll_clear_cache, "field 'llClearCache'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llSetPassword = null;
        target.btnLogout = null;
        target.llClearCache = null;
    }
}
