/*
 * Connects SignUpSetPasswordActivity's two password fields and done button to the views under a
 * given root, and later clears them. Each view is looked up by id and must exist with the stated
 * type, or construction fails. unbind nulls the three fields and may run only once; a repeat
 * throws IllegalStateException.
 */
package com.talvitia.mongo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvitia.mongo.R;

public class SignUpSetPasswordActivity_ViewBinding implements Unbinder {
    private SignUpSetPasswordActivity target;

    @UiThread
    public SignUpSetPasswordActivity_ViewBinding(SignUpSetPasswordActivity target, View source) {
        this.target = target;

        target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_sign_up_pwd, "field 'etPwd'", EditText.class);
        target.etConfirmPwd = Utils.findRequiredViewAsType(source, R.id.et_sign_up_confirm_pwd, "field 'etConfirmPwd'", EditText.class);
        target.btnDone = Utils.findRequiredViewAsType(source, R.id.btn_sign_up_done, "field 'btnDone'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SignUpSetPasswordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the target before clearing the fields is what lets a repeated unbind be
        // detected.
        this.target = null;

        target.etPwd = null;
        target.etConfirmPwd = null;
        target.btnDone = null;
    }
}
