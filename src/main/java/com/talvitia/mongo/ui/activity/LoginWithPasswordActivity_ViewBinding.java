/*
 * Fills the forgot-password link, SMS-login link, password input and login button of
 * LoginWithPasswordActivity from the given view, and unbind nulls them; a missing id or a view of
 * the wrong type makes findRequiredViewAsType fail.
 */
package com.talvitia.mongo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvitia.mongo.R;

public class LoginWithPasswordActivity_ViewBinding implements Unbinder {
  private LoginWithPasswordActivity target;

  @UiThread
  public LoginWithPasswordActivity_ViewBinding(LoginWithPasswordActivity target, View source) {
    this.target = target;

    target.tvForgetPwd = Utils.findRequiredViewAsType(source, R.id.tv_forget_pwd, "field 'tvForgetPwd'", TextView.class);
    target.tvMsgLogin = Utils.findRequiredViewAsType(source, R.id.tv_msg_login, "field 'tvMsgLogin'", TextView.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    // The layout id btn_login_with_pwd lands in the field named btnLogin.
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login_with_pwd, "field 'btnLogin'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginWithPasswordActivity target = this.target;
    // A repeated unbind throws because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvForgetPwd = null;
    target.tvMsgLogin = null;
    target.etPwd = null;
    target.btnLogin = null;
  }
}
