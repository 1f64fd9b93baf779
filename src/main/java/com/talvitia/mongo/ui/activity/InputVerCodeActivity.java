/*
 * Runs the SMS-code step of the forgot-password flow for the number passed in the "mobile" extra.
 * Tapping the countdown text requests an SMS and starts a 60-second timer that blocks re-sending.
 * A completed code in VerifyCodeView is sent for verification through ApiPresenter. Replies come
 * back in onDataLoaded: a success message opens ForgetSetPwdActivity. An expired-token message
 * either sends the user to log in or fetches a new token. That token arrives in showToast, is
 * saved, and the stored code is verified again.
 */
package com.talvitia.mongo.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.talvitia.mongo.R;
import com.talvitia.mongo.base.BasePresenter;
import com.talvitia.mongo.presenter.ApiPresenter;
import com.talvitia.mongo.upgrade.DataView;
import com.talvitia.mongo.util.JsonParser;
import com.talvitia.mongo.util.LoginUtil;
import com.talvitia.mongo.model.model.ForgetPwdVerify;
import com.talvitia.mongo.widget.VerifyCodeView;

/**
 * 设置密码中输入验证码界面
 */
public class InputVerCodeActivity extends BaseActivity implements DataView, View.OnClickListener {

    TextView tv_input_vercode_phone_num;
    VerifyCodeView vcv_input_vercode;
    TextView tv_60_seconds_countdown;
    ImageView iv_input_vercode_back;

    /**
     * Created in initViews with a 60-second total and 1-second ticks, and cancelled in onDestroy.
     */
    private CodeCountDownTimer countDownTimer;
    private String phoneNum = "";
    /**
     * Keeps the last entered code so showToast can repeat the verification after a new token is
     * saved.
     */
    private String inputCode;


    private String tag = "InputVerCodeActivity";

    private void sendSms() {
        String requestUrl = "http://203.0.113.10:9091/api/user/sms/pwd";
        // The request is made for phoneNum, and the toast and timer start at once, without waiting
        // for the request's result.
        verifyCodePresenter.requestSmsCode(requestUrl, phoneNum);
        ToastUtils.showShort("短信已发送");
        countDownTimer.start();
    }

    private void initViews() {
//        倒计时
        countDownTimer = new CodeCountDownTimer(60000, 1000);

        iv_input_vercode_back.setOnClickListener(this);
        tv_60_seconds_countdown.setOnClickListener(this);
        // Each completed code goes straight to verifyCode.
        vcv_input_vercode.setOnCodeCompleteListener(this::verifyCode);
        if (!"".equals(phoneNum)) {
            tv_input_vercode_phone_num.setText(phoneNum);
        }
    }

    private void goLogin() {
        Intent intent = new Intent(InputVerCodeActivity.this, LoginActivity.class);
        startActivity(intent);
    }

    private void goSetPwd() {
        Intent intent = new Intent(InputVerCodeActivity.this, ForgetSetPwdActivity.class);
        // Passed under "phone_num", the key ForgetSetPwdActivity reads in onCreate.
        intent.putExtra("phone_num", phoneNum);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_ver_code);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        // Callers must supply the number under "mobile"; otherwise this is null.
        phoneNum = intent.getStringExtra("mobile");

        initViews();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick and onFinish calls from updating the text view after the
        // activity is destroyed.
        countDownTimer.cancel();
    }


    private ApiPresenter verifyCodePresenter;

    private void verifyCode(String verCode) {
        inputCode = verCode;
        String requestUrl = "http://203.0.113.10:9091/api/user/sms/verify/pwd";
        verifyCodePresenter.verifySmsCode(requestUrl, phoneNum, verCode);
    }

    @Override
    public void initPresenter() {
        verifyCodePresenter = new ApiPresenter();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_input_vercode_back:
                finish();
                break;
            case R.id.tv_60_seconds_countdown:
                sendSms();
                break;
        }
    }

    @Override
    public BasePresenter getPresenter() {
        return verifyCodePresenter;
    }

    @Override
    public void onDataLoaded(int type, String data) {
        Log.e(tag, "data = " + data);
        // The handling runs on the UI thread because it shows toasts, starts activities and may
        // finish the task.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // An empty reply is ignored. Otherwise the message is always toasted, then
                // compared with exact server texts.
                if (!"".equals(data)) {//检查录入验证码
                    ForgetPwdVerify forgetPwdVerify = JsonParser.parseForgetPwdVerify(data);
                    ToastUtils.showShort(forgetPwdVerify.getMsg());
                    if ("验证成功".equals(forgetPwdVerify.getMsg())) {
                        goSetPwd();
                    }
                    if ("token过期".equals(forgetPwdVerify.getMsg())) {
                        // If a fresh login is needed, the login screen opens and this task is
                        // finished. Otherwise a token is requested, and the reply lands in
                        // showToast.
                        if (LoginUtil.needLogin()) {
                            goLogin();
                            finishAndRemoveTask();
                        } else {
                            LoginUtil.requestToken(verifyCodePresenter);
                        }
                    }
                }
            }
        });

    }

    @Override
    public void showToast(String data) {
        // the response carries a token, so its content is not logged
        Log.e(tag, "DATA received");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Both null and empty replies are skipped.
                if (!"".equals(data) && data != null) {
                    String token = JsonParser.parseToken(data);
                    LoginUtil.saveToken(token);
                    // The code saved in inputCode is verified again with the newly saved token.
                    verifyCode(inputCode);
                }
            }
        });
    }

    //    倒计时
    class CodeCountDownTimer extends CountDownTimer {

        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            tv_60_seconds_countdown.setText("重新获取验证码");
            // Once the countdown ends, tapping the text sends another SMS.
            tv_60_seconds_countdown.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The text is kept unclickable for the whole countdown, so sendSms cannot run again
            // mid-count.
            tv_60_seconds_countdown.setClickable(false);
            // Integer division floors the seconds. Example: 59000 ms shows 59, and 58999 ms shows
            // 58.
            tv_60_seconds_countdown.setText("(" + millisUntilFinished / 1000 + ") 秒后可重新发送");
        }
    }

    private void initData() {

    }
}
