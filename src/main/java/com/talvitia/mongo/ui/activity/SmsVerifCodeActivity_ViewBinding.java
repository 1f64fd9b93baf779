/*
 * Connects SmsVerifCodeActivity's phone label, code entry and countdown label to the views under a
 * given root, and later clears them. Each view is looked up by id and must exist with the stated
 * type, or construction fails. unbind nulls the three fields and may run only once; a repeat
 * throws IllegalStateException.
 */
package com.talvitia.mongo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvitia.mongo.R;
import com.talvitia.mongo.widget.VerifyCodeView;

public class SmsVerifCodeActivity_ViewBinding implements Unbinder {
    private SmsVerifCodeActivity target;

    @UiThread
    public SmsVerifCodeActivity_ViewBinding(SmsVerifCodeActivity target, View source) {
        this.target = target;

        target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_sms_phone_num, "field 'tvPhoneNum'", TextView.class);
        target.vcvCode = Utils.findRequiredViewAsType(source, R.id.vcv_sms_code, "field 'vcvCode'", VerifyCodeView.class);
        target.tvCountdown = Utils.findRequiredViewAsType(source, R.id.tv_sms_countdown, "field 'tvCountdown'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SmsVerifCodeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the target before clearing the fields is what lets a repeated unbind be
        // detected.
        this.target = null;

        target.tvPhoneNum = null;
        target.vcvCode = null;
        target.tvCountdown = null;
    }
}
