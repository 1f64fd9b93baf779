/*
 * Collects a phone number, checks its format locally, and asks LoginPresenter whether it is
 * registered and has a password; the answer comes back through the PhoneCheckView callbacks.
 * onPhoneChecked then opens password login or the SMS code page, and showPhoneCheckMessage shows
 * presenter messages as a toast. phoneNum is written by submitPhoneNumber and read by each
 * navigation helper, so navigation uses the last number submitted.
 */
package com.talvitia.mongo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvitia.mongo.R;
import com.talvitia.mongo.base.BasePresenter;
import com.talvitia.mongo.base.contract.PhoneCheckView;
import com.talvitia.mongo.presenter.LoginPresenter;
import com.talvitia.mongo.util.ClickUtils;
import com.talvitia.mongo.util.ToastUtils;
import com.talvitia.mongo.model.VO.PhoneCheckDto;

/**
 * 手机号登录页
 *
 * 输入手机号
 */
public class LoginActivity extends BaseActivity implements PhoneCheckView {

    /**
     * Stays null until initPresenter runs, and submitPhoneNumber dereferences it.
     */
    LoginPresenter presenter; // 登录presenter

    @BindView(R.id.et_phone_num)
    EditText etPhoneNum;  // 手机号输入框
    @BindView(R.id.btn_login)
    Button btnLogin;  // 下一步登录
    @BindView(R.id.iv_close)
    ImageView ivClose;  // 关闭按钮

    private String phoneNum;  // 手机号

    /**
     * 密码登录页
     */
    private void navigateToPasswordLogin() {
        LoginWithPasswordActivity.start(this, phoneNum);
    }

    /**
     * 短信验证码登录页面，手机号已注册但未设置密码
     */
    private void navigateToSmsVerifyRegister() {
        // The third argument 0 is the same value the SMS login link on the password page passes.
        SmsVerifCodeActivity.start(this, phoneNum, 0);
    }

    /**
     * 短信验证页面，手机号未注册
     */
    private void navigateToSmsVerifyReset() {
        SmsVerifCodeActivity.start(this, phoneNum, 2);
    }

    private void bindClickListeners() {
        // 关闭activity
        ClickUtils.setClickListener(view -> finish(), ivClose);
        ClickUtils.setClickListener(view -> submitPhoneNumber(), btnLogin);
    }

    /**
     * start
     * 启动登录页
     * @param context
     */
    public static void start(Context context) {
        // No new-task flag is set, so callers pass an Activity context.
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    /**
     * initPresenter
     * 初始化presenter
     */
    @Override
    public void initPresenter() {
        // getPresenter returns whatever this field holds at the time it is called.
        presenter = new LoginPresenter(this);
    }

    /**
     * submitPhoneNumber
     * 提交手机号
     */
    public void submitPhoneNumber() {
        // Trimmed so spaces pasted around the number do not fail the exact match; it is stored in
        // the field before the check, so a rejected entry also replaces the previous number.
        phoneNum = etPhoneNum.getText().toString().trim();
        // 检查手机号格式
        if (com.blankj.utilcode.util.RegexUtils.isMobileExact(phoneNum)) {
            presenter.checkPhone(phoneNum);
        } else {
            ToastUtils.showShortMessage("手机号格式不正确");
        }
    }

    @Override
    protected boolean isContainerEnabled() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Must run before bindClickListeners, which attaches listeners to ivClose and btnLogin;
        // those fields are null until bound.
        ButterKnife.bind(this);
        bindClickListeners();
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    /**
     * 显示toast
     * @param msg
     */
    @Override
    public void showPhoneCheckMessage(String msg) {
        ToastUtils.showMessageWithDuration(msg, true);
    }

    /**
     * onPhoneChecked
     * 短信验证登录、密码登录方式的跳转页
     */
    @Override
    public void onPhoneChecked(PhoneCheckDto data) {
        // Only the values 0 and 1 of each flag lead anywhere; any other value leaves the user on
        // this page with no message.
        if (data.getRegistered() == 1) {
            // 用户已注册
            if (data.getSetPwd() == 1) {
                // 已设置密码，跳转密码登录
                navigateToPasswordLogin();
            } else if (data.getSetPwd() == 0) {
                // 未设置密码，跳转短信验证码页面
                navigateToSmsVerifyRegister();
            }
        } else if (data.getRegistered() == 0) {
            // 用户未注册
            navigateToSmsVerifyReset();
        }
    }
}
