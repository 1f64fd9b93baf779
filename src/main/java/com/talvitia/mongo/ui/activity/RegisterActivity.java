/*
 * Second step of phone sign-up. It shows the number passed in, lets the user request an SMS code
 * with a 60-second resend cooldown, and submits the code entered in VerifyCodeView to the
 * presenter. Responses arrive as raw strings in onDataLoaded: SMS-send replies are ignored and
 * anything else is parsed as registration data. On success the tokens and number are stored before
 * the password screen opens.
 */
package com.talvitia.mongo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.talvitia.mongo.R;
import com.talvitia.mongo.Application.AppApplication;
import com.talvitia.mongo.base.BasePresenter;
import com.talvitia.mongo.presenter.ApiPresenter;
import com.talvitia.mongo.upgrade.DataView;
import com.talvitia.mongo.util.JsonParser;
import com.talvitia.mongo.util.PrefsEditor;
import com.talvitia.mongo.model.model.StartRegisterData;
import com.talvitia.mongo.widget.VerifyCodeView;

@Deprecated
public class RegisterActivity extends BaseActivity implements DataView, View.OnClickListener {
    TextView tv_phoneNum;
    TextView tv_register_60_seconds_countdown;
    ImageView iv_register_back;
    VerifyCodeView vcv_register_vercode;
    ApiPresenter apiPresenter;
    private SmsCountDown countDownTimer;
    private Context context;
    private String tag = "RegisterActivity";
    private String mobile = "";

    /**
     * The request and the countdown start together; the timer starts whatever the request's
     * outcome.
     */
    private void sendSmsCode() {
        // 请求数据
        // 请求短信验证码
        apiPresenter.requestSmsCode("http://203.0.113.10:9091/api/user/sms/reg", mobile);
        // 定时60S
        countDownTimer.start();
    }


    private void initViews() {
        // 60000 ms with 1000 ms ticks: the label counts down from about 60 to 1, and the resend
        // text stays unclickable until onFinish.
        countDownTimer = new SmsCountDown(60000, 1000);
        iv_register_back.setOnClickListener(this);
        tv_register_60_seconds_countdown.setOnClickListener(this);
        // Fires register once the code is complete, using the mobile number from the intent.
        vcv_register_vercode.setOnCodeCompleteListener(code -> apiPresenter.register(mobile, code));
        // A null mobile passes this check; only the empty string is skipped.
        if (!"".equals(mobile)) tv_phoneNum.setText(mobile);
    }

    private void goToSetPassword() {
        Intent intent = new Intent(context, SignUpSetPasswordActivity.class);
        startActivity(intent);
    }

    class SmsCountDown extends CountDownTimer {

        public SmsCountDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            tv_register_60_seconds_countdown.setText("重新获取验证码");
            // Restores clicks, so a tap on the label calls sendSmsCode through onClick again.
            tv_register_60_seconds_countdown.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tv_register_60_seconds_countdown.setClickable(false);
            // Integer division truncates: 59999 ms left shows 59.
            tv_register_60_seconds_countdown.setText("(" + millisUntilFinished / 1000 + ") 秒后可重新发送");
        }
    }

    @Override
    public void initPresenter() {
        apiPresenter = new ApiPresenter();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_register_back:
                finish();
                break;
            case R.id.tv_register_60_seconds_countdown:
                sendSmsCode();   // 重新发送验证码
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        context = this;
        Intent intent = getIntent();
        mobile = intent.getStringExtra("mobile");
        initViews();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending ticks so they do not update views of a destroyed activity.
        countDownTimer.cancel();
    }

    @Override
    public BasePresenter getPresenter() {
        return apiPresenter;
    }

    @Override
    public void onDataLoaded(final int type, final String response) {
        // the response may carry the session tokens, so only its arrival is logged
        Log.e(tag, "DATA received");
        // Posted to the UI thread because it shows toasts and may start an activity.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Replies containing either SMS status text are treated as answers to the code
                // request and change nothing on screen; only other bodies are parsed as
                // registration results.
                if (response.contains("发送成功") || response.contains("短信发送频繁")) {
                } else {
                    StartRegisterData data = JsonParser.parseRegisterData(response);
                    // Only this exact message saves the tokens and moves on; any other shows the
                    // wrong-code toast. The server message is toasted in both cases.
                    if ("注册成功".equals(data.getMsg())) {
                        saveUserToken(data);
                        goToSetPassword();
                    } else Toast.makeText(context, "验证码错误", Toast.LENGTH_SHORT).show();
                    com.blankj.utilcode.util.ToastUtils.showShort(data.getMsg());
                }
            }
        });
    }

    /**
     * Clears every stored preference first, so no values from a previous account survive, then
     * writes the tokens, the expiry and the mobile number in one commit.
     */
    private void saveUserToken(StartRegisterData data) {
        PrefsEditor editor = new PrefsEditor(AppApplication.getInstance());
        editor.clear();
        editor.put("token", data.getData().getToken());
        editor.put("refreshToken", data.getData().getRefreshToken());
        editor.put("expiresIn", data.getData().getExpiresIn());
        editor.put("mobile", mobile);
        editor.commit();
    }

    private void initData() {
    }
}
