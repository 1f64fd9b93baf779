/*
 * Binds ForgetSetPwdActivity's two password fields and its save button to views by id, and clears
 * them in unbind. checkInput and submitPassword read these fields, so they must be bound before
 * the save button can be clicked.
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

public class ForgetSetPwdActivity_ViewBinding implements Unbinder {
    private ForgetSetPwdActivity target;

    @UiThread
    public ForgetSetPwdActivity_ViewBinding(ForgetSetPwdActivity target, View source) {
        this.target = target;

        // Fails with an exception naming the field if the id is missing or the view is not an
        // EditText.
        target.etInputPwd = Utils.findRequiredViewAsType(source, R.id.et_input_pwd, "field 'etInputPwd'", EditText.class);
        target.etConfirmPwd = Utils.findRequiredViewAsType(source, R.id.et_confirm_pwd, "field 'etConfirmPwd'", EditText.class);
        target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ForgetSetPwdActivity target = this.target;
        // Calling unbind a second time throws, since the target reference is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etInputPwd = null;
        target.etConfirmPwd = null;
        target.btnSave = null;
    }
}
