/*
 * Collects an SMS verification code for the phone number and mode passed in the intent. Opening
 * the screen sends an SMS at once and starts a 60-second countdown that blocks resending. A
 * completed code goes to the presenter with the same mode and number, and the presenter's reply
 * picks the next step. A login stores the session and closes the login screens, a binding stores
 * the session and moves on to password setup, and onLoginFinished opens the password reset for
 * this number.
 */
package com.talvitia.mongo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.talvitia.mongo.R;
import com.talvitia.mongo.base.BasePresenter;
import com.talvitia.mongo.base.contract.LoginView;
import com.talvitia.mongo.event.LoginOkEvent;
import com.talvitia.mongo.model.VO.LoginResData;
import com.talvitia.mongo.presenter.SmsVerifCodePresenter;
import com.talvitia.mongo.util.ToastUtils;
import com.talvitia.mongo.util.UserPrefs;
import com.talvitia.mongo.widget.VerifyCodeView;

import org.greenrobot.eventbus.EventBus;

/**
 * 短信验证码页。mode 0 短信登录，1 忘记密码，2 注册
 */
public class SmsVerifCodeActivity extends BaseActivity implements LoginView {

    TextView tvPhoneNum;
    VerifyCodeView vcvCode;
    TextView tvCountdown;

    private SmsVerifCodePresenter presenter;
    private String phoneNum;
    private int mode;
    /**
     * Counts 60 s in 1 s ticks. The label shows whole seconds left, truncated; for example, 59,400
     * ms left shows 59.
     */
    private final CountDownTimer countDown = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Clickability is switched off on every tick because setOnClickListener in onCreate
            // makes the label clickable.
            tvCountdown.setClickable(false);
            tvCountdown.setText("(" + millisUntilFinished / 1000 + ") 秒后可重新发送");
        }

        @Override
        public void onFinish() {
            tvCountdown.setText("重新获取验证码");
            tvCountdown.setClickable(true);
        }
    };

    public static void start(Context context, String phone, int mode) {
        // mode is passed as an int extra and read back with a default of 0.
        context.startActivity(new Intent(context, SmsVerifCodeActivity.class).putExtra("phone_num", phone).putExtra("mode", mode));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sms_verif_code);
        setToolbarTitle("输入验证码");
        phoneNum = getIntent().getStringExtra("phone_num");
        mode = getIntent().getIntExtra("mode", 0);
        tvPhoneNum.setText("验证码已发送至 " + phoneNum);
        tvCountdown.setOnClickListener(v -> sendSms());
        vcvCode.setOnCodeCompleteListener(code -> presenter.submitCode(mode, phoneNum, code));
        // The first SMS is sent as soon as the screen opens, without a tap.
        sendSms();
    }

    private void sendSms() {
        presenter.sendSms(mode, phoneNum);
        // Each send starts the countdown, so the label stays unclickable for the following 60 s.
        countDown.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from updating the label after the activity is gone.
        countDown.cancel();
        super.onDestroy();
    }

    private void saveSession(LoginResData data) {
        UserPrefs.saveToken(data.getToken());
        UserPrefs.saveExpiresIn(data.getExpiresIn());
        UserPrefs.saveRefreshToken(data.getRefreshToken());
        // The number stored is the one this screen was opened with, not a value taken from the
        // reply.
        UserPrefs.saveMobile(phoneNum);
    }

    @Override
    public void initPresenter() {
        presenter = new SmsVerifCodePresenter(this);
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onSmsSent() {
        ToastUtils.showShortMessage("短信已发送");
    }

    @Override
    public void onLoginSuccess(LoginResData data) {
        saveSession(data);
        EventBus.getDefault().postSticky(new LoginOkEvent(data));
        ToastUtils.showShortMessage("登录成功");
        // true also finishes LoginActivity itself, along with every screen above it.
        ActivityUtils.finishToActivity(LoginActivity.class, true);
    }

    @Override
    public void onBindSuccess(LoginResData data) {
        saveSession(data);
        // The session is saved first because the password screen reads the token back from
        // UserPrefs when it succeeds.
        startActivity(new Intent(this, SignUpSetPasswordActivity.class));
    }

    @Override
    public void onLoginError(String msg) {
        // Clearing the entry lets the user type a fresh code straight away.
        vcvCode.clear();
        ToastUtils.showShortMessage(msg);
    }

    @Override
    public void onLoginFinished() {
        ForgetSetPwdActivity.start(this, phoneNum);
    }
}
