/*
 * Binds InputVerCodeActivity's phone label, code input, countdown text and back image to views by
 * id, and nulls them in unbind. The activity's onCreate calls ButterKnife.bind, which fills these
 * fields, before initViews registers listeners on them.
 */
package com.talvitia.mongo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvitia.mongo.R;
import com.talvitia.mongo.widget.VerifyCodeView;

public class InputVerCodeActivity_ViewBinding implements Unbinder {
    private InputVerCodeActivity target;

    @UiThread
    public InputVerCodeActivity_ViewBinding(InputVerCodeActivity target, View source) {
        this.target = target;

        // Fails with an exception naming the field if the view is missing or is not a TextView.
        target.tv_input_vercode_phone_num = Utils.findRequiredViewAsType(source, R.id.tv_input_vercode_phone_num, "field 'tv_input_vercode_phone_num'", TextView.class);
        // The code input must be a VerifyCodeView, because initViews registers the completion
        // listener on it.
        target.vcv_input_vercode = Utils.findRequiredViewAsType(source, R.id.vcv_input_vercode, "field 'vcv_input_vercode'", VerifyCodeView.class);
        // This text view is both the resend button and the countdown display.
        target.tv_60_seconds_countdown = Utils.findRequiredViewAsType(source, R.id.tv_60_seconds_countdown, "field 'tv_60_seconds_countdown'", TextView.class);
        // The back image is the first click target handled in the activity's onClick.
        target.iv_input_vercode_back = Utils.findRequiredViewAsType(source, R.id.iv_input_vercode_back, "field 'iv_input_vercode_back'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InputVerCodeActivity target = this.target;
        // A second unbind throws, since the first call cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All four fields are nulled so the activity no longer holds the views after unbinding.
        target.tv_input_vercode_phone_num = null;
        target.vcv_input_vercode = null;
        target.tv_60_seconds_countdown = null;
        target.iv_input_vercode_back = null;
    }
}
