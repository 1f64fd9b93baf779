/*
 * ButterKnife view binder for RegisterActivity. It resolves the four required views by id under
 * source, including the custom VerifyCodeView, and writes them into the activity's fields. A
 * missing or mistyped view throws at bind time. unbind nulls the fields and refuses to run twice.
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

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the bindings as cleared.
   */
  private RegisterActivity target;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    target.tv_phoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phoneNum, "field 'tv_phoneNum'", TextView.class);
    target.tv_register_60_seconds_countdown = Utils.findRequiredViewAsType(source, R.id.tv_register_60_seconds_countdown, "field 'tv_register_60_seconds_countdown'", TextView.class);
    target.iv_register_back = Utils.findRequiredViewAsType(source, R.id.iv_register_back, "field 'iv_register_back'", ImageView.class);
    // The lookup checks that the view really is a VerifyCodeView, so the layout must declare that
    // exact type.
    target.vcv_register_vercode = Utils.findRequiredViewAsType(source, R.id.vcv_register_vercode, "field 'vcv_register_vercode'", VerifyCodeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A repeated unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_phoneNum = null;
    target.tv_register_60_seconds_countdown = null;
    target.iv_register_back = null;
    target.vcv_register_vercode = null;
  }
}
