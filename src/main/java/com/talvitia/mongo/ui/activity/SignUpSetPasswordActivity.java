/*
 * Lets a newly registered user choose a login password. The done button runs submitPassword, which
 * checks both entries locally and only then passes the phone number and a hashed password to the
 * presenter. The presenter answers through onSetPwdSuccess or onSetPwdError. On success the user
 * is treated as logged in with the token already saved, and the screens above FirstActivity are
 * closed.
 */
package com.talvitia.mongo.ui.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.talvitia.mongo.R;
import com.talvitia.mongo.base.BasePresenter;
import com.talvitia.mongo.base.contract.ShareView;
import com.talvitia.mongo.event.LoginOkEvent;
import com.talvitia.mongo.model.VO.LoginResData;
import com.talvitia.mongo.presenter.SetPwdPresenter;
import com.talvitia.mongo.request.SetPwdReq;
import com.talvitia.mongo.util.ClickUtils;
import com.talvitia.mongo.util.ToastUtils;
import com.talvitia.mongo.util.UserPrefs;

import org.greenrobot.eventbus.EventBus;

/**
 * 注册后设置登录密码
 */
public class SignUpSetPasswordActivity extends BaseActivity implements ShareView {

    EditText etPwd;
    EditText etConfirmPwd;
    Button btnDone;

    private SetPwdPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up_set_password);
        setToolbarTitle("设置登录密码");
        ClickUtils.setClickListener(v -> submitPassword(), btnDone);
    }

    /**
     * 密码8~16位，两次一致
     */
    private void submitPassword() {
        String pwd = etPwd.getText().toString(), again = etConfirmPwd.getText().toString();
        // Each entry must be 8 to 16 characters, and this is checked before the two are compared.
        // For example, a 7-character password gets the format message even if both fields match.
        if (pwd.length() < 8 || pwd.length() > 16 || again.length() < 8 || again.length() > 16) {
            ToastUtils.showShortMessage("密码格式不正确");
        } else if (!pwd.equals(again)) {
            ToastUtils.showShortMessage("前后密码不一致");
        } else {
            // The request carries the lowercase hex MD5 of the password rather than the plain
            // text. The phone number comes from UserPrefs, not from this screen.
            presenter.setPwd(new SetPwdReq(UserPrefs.getPhoneNumber(), EncryptUtils.encryptMD5ToString(pwd).toLowerCase()));
        }
    }

    @Override
    public void initPresenter() {
        presenter = new SetPwdPresenter(this);
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onSetPwdSuccess() {
        ToastUtils.showShortMessage("密码设置成功");
        LoginResData data = new LoginResData();
        // The event carries only the stored token; the other LoginResData fields keep their
        // defaults.
        data.setToken(UserPrefs.getToken());
        // Posting sticky keeps the event available to subscribers that register after this screen
        // closes.
        EventBus.getDefault().postSticky(new LoginOkEvent(data));
        // false keeps FirstActivity itself open and finishes the activities above it, including
        // this one.
        ActivityUtils.finishToActivity(FirstActivity.class, false);
    }

    @Override
    public void onSetPwdError(String msg) {
        ToastUtils.showShortMessage(msg);
    }
}
