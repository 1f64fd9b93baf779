/*
 * Second login step: reads the phone number passed by start, checks the typed password, and sends
 * its lowercase MD5 with the number to LoginWithPasswordPresenter. The presenter replies through
 * LoginResultView: onLoginSuccess stores the token and expiry, posts a sticky LoginOkEvent and
 * closes the login pages, while showLoginMessage toasts errors. The forgot-password and SMS-login
 * links open SmsVerifCodeActivity with the same number and a mode of 1 or 0.
 */
package com.talvitia.mongo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.greenrobot.eventbus.EventBus;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.talvitia.mongo.R;
import com.talvitia.mongo.base.BasePresenter;
import com.talvitia.mongo.base.contract.LoginResultView;
import com.talvitia.mongo.event.LoginOkEvent;
import com.talvitia.mongo.presenter.LoginWithPasswordPresenter;
import com.talvitia.mongo.util.UserPrefs;
import com.talvitia.mongo.util.MessageUtils;
import com.talvitia.mongo.util.ClickUtils;
import com.talvitia.mongo.util.ToastUtils;
import com.talvitia.mongo.model.VO.LoginResData;
import com.talvitia.mongo.request.LoginWithPasswordReq;

/**
 * 密码登录页
 *
 */
public class LoginWithPasswordActivity extends BaseActivity implements LoginResultView {

    @BindView(R.id.tv_forget_pwd)
    TextView tvForgetPwd;  // 忘记密码
    @BindView(R.id.tv_msg_login)
    TextView tvMsgLogin;  // 手机短信登录
    @BindView(R.id.et_pwd)
    EditText etPwd;  // 密码
    @BindView(R.id.btn_login_with_pwd)
    Button btnLogin;  // 确认登录

    LoginWithPasswordPresenter presenter;  // 密码登录presenter

    /**
     * The empty default is what submitPassword rejects as a missing number; onCreate replaces it
     * with the phone_num extra.
     */
    private String phoneNum = "";  // 手机号

    private void bindClickListeners() {

        setToolbarTitle("");

        // 提交密码事件
        ClickUtils.setClickListener(view -> {
            // 收起键盘
            KeyboardUtils.hideSoftInput(LoginWithPasswordActivity.this);
            submitPassword();
        }, btnLogin);
        // 短信验证进入修改密码事件，修改密码需要跳转短信验证界面
        ClickUtils.setClickListener(view -> navigateToSmsVerifyReset(), tvForgetPwd);
        // 短信登录跳转事件
        ClickUtils.setClickListener(view -> navigateToSmsVerifyRegister(), tvMsgLogin);
    }


    /**
     * submitPassword
     * 登录操作
     */
    private void submitPassword() {
        String pwd = etPwd.getText().toString();
        // 简单判断密码长度
        if ("".equals(pwd) || pwd.length() < 8) {
            KeyboardUtils.hideSoftInput(LoginWithPasswordActivity.this);
            ToastUtils.showShortMessage("密码格式不正确");
            return;
        }
        // Only an empty number is rejected; no format check happens on this page.
        if ("".equals(phoneNum)) {
            ToastUtils.showShortMessage("手机格式不正确");
            return;
        }

        // 登录请求
        requestLogin();
    }

    /**
     * requestLogin
     * 发出登录请求
     */
    private void requestLogin() {
        // Reads the field again instead of taking the value checked in submitPassword. Only the
        // lowercased MD5 goes into the request, never the raw text.
        String pwdEncrypted = EncryptUtils.encryptMD5ToString(etPwd.getText().toString()).toLowerCase();
        LoginWithPasswordReq req = new LoginWithPasswordReq(phoneNum, pwdEncrypted);
        presenter.login(req);
    }

    /**
     * 进入验证码重置密码页面
     */
    private void navigateToSmsVerifyReset() {
        // Mode 1 here; the SMS login link below passes 0.
        SmsVerifCodeActivity.start(this, phoneNum, 1);
    }

    /**
     * 进入短信验证登录页面
     */
    private void navigateToSmsVerifyRegister() {
        SmsVerifCodeActivity.start(this, phoneNum, 0);
    }


    /**
     * start
     * 启动密码登录页并传入手机号
     * @param context
     * @param phoneNum
     */
    public static void start(Context context, String phoneNum) {
        Intent intent = new Intent(context, LoginWithPasswordActivity.class);
        // This key must match the one read in onCreate.
        intent.putExtra("phone_num", phoneNum);
        context.startActivity(intent);
    }

    /**
     * initPresenter
     * 初始化presenter
     */
    @Override
    public void initPresenter() {
        presenter = new LoginWithPasswordPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_with_password);
        ButterKnife.bind(this);
        // Needs the Intent built by start; the number it carries is used by every request and
        // navigation on this page.
        phoneNum = getIntent().getStringExtra("phone_num");
        bindClickListeners();
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    /**
     * onLoginSuccess
     * 登录成功
     * @param data
     */
    @Override
    public void onLoginSuccess(LoginResData data) {
        // 保存token
        UserPrefs.saveToken(data.getToken());
        // Token and expiry are stored before the event is posted and the pages close, so later
        // screens can read them from UserPrefs.
        UserPrefs.saveExpiresIn(data.getExpiresIn());
        // 发布事件
        EventBus.getDefault().postSticky(new LoginOkEvent(data));
        MessageUtils.show("登录成功");
        // Finishes every activity above LoginActivity and, with the true flag, LoginActivity
        // itself, returning to whatever was below it.
        ActivityUtils.finishToActivity(LoginActivity.class, true);
    }

    /**
     * 展示toast
     * @param msg
     */
    @Override
    public void showLoginMessage(String msg) {
        ToastUtils.showShortMessage(msg);
    }
}
