/*
 * Binds CustomerServiceActivity's web container to its view by id and clears it in unbind. The
 * activity's llwebParentView is what AgentWeb attaches its web view to.
 */
package com.talvitia.mongo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvitia.mongo.R;

public class CustomerServiceActivity_ViewBinding implements Unbinder {
    private CustomerServiceActivity target;

    @UiThread
    public CustomerServiceActivity_ViewBinding(CustomerServiceActivity target, View source) {
        this.target = target;

        // Fails with an exception naming the field if the layout has no LinearLayout with this id.
        target.llwebParentView = Utils.findRequiredViewAsType(source, R.id.llwebParentView, "field 'llwebParentView'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomerServiceActivity target = this.target;
        // Calling unbind twice throws, because the target reference is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llwebParentView = null;
    }
}
