/*
 * Lets a logged-in user change the password. Both fields are length-checked, hashed and sent
 * through ChangePasswordPresenter, which reports back through showMessage, onSessionExpired or
 * onPasswordChanged. A successful change clears the stored account, broadcasts a LogoutEvent and
 * unwinds to FirstActivity. A separate row opens the SMS verification screen for a forgotten
 * password.
 */
package com.talvitia.mongo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.talvitia.mongo.R;
import com.talvitia.mongo.base.contract.ErrorView;
import com.talvitia.mongo.event.LogoutEvent;
import com.talvitia.mongo.presenter.ChangePasswordPresenter;
import com.talvitia.mongo.base.BasePresenter;
import com.talvitia.mongo.others.account.AccountUtils;
import com.talvitia.mongo.request.ChangePasswordReq;
import com.talvitia.mongo.util.ClickUtils;
import com.talvitia.mongo.util.ToastUtils;
import com.talvitia.mongo.util.UserPrefs;

import org.greenrobot.eventbus.EventBus;

public class ChangePasswordActivity extends BaseActivity implements ErrorView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        initViews();
    }

    private void initViews() {
        setToolbarTitle("设置密码");

        ClickUtils.setClickListener(v -> {
            // The keyboard is hidden before validation, so it also closes when the check fails.
            KeyboardUtils.hideSoftInput(this);
            if (validatePasswords()) {
                submitPasswordChange();
            }
        }, btnOK);

        ClickUtils.setClickListener(v -> {//跳转到忘记密码界面
            // The phone number comes from UserPrefs, not from any field on this screen.
            SmsVerifCodeActivity.start(this, UserPrefs.getPhoneNumber(), 1);
        }, llForgetPassword);
    }

    private boolean validatePasswords() {
        // Both passwords must be 8 to 16 characters inclusive. An old one of 7 or a new one of 17
        // shows one toast and sends nothing. No other rule is checked, so old and new may be
        // equal.
        if (etOldPassword.getText().length() < 8 || etOldPassword.getText().length() > 16 ||
                etNewPassword.getText().length() < 8 || etNewPassword.getText().length() > 16) {
            com.blankj.utilcode.util.ToastUtils.showShort("密码格式不正确");
            return false;
        }
        return true;
    }

    private void submitPasswordChange() {
        // The request carries the lowercased MD5 of each field, not the typed text.
        String oldPsd = EncryptUtils.encryptMD5ToString(etOldPassword.getText().toString()).toLowerCase();
        String newPsd = EncryptUtils.encryptMD5ToString(etNewPassword.getText().toString()).toLowerCase();
        ChangePasswordReq data = new ChangePasswordReq(oldPsd, newPsd);
        presenter.changePassword(data);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, ChangePasswordActivity.class);
        context.startActivity(intent);
    }

    EditText etOldPassword;
    EditText etNewPassword;
    Button btnOK;
    LinearLayout llForgetPassword;

    ChangePasswordPresenter presenter;

    @Override
    public void initPresenter() {
        presenter = new ChangePasswordPresenter(this);
    }

    @Nullable
    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    /**
     * Only defers to BaseActivity, which tells the user and opens the login screen.
     */
    @Override
    public void onSessionExpired() {
        super.onSessionExpired();
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShortMessage(message);
    }

    @Override
    public void onPasswordChanged() {
        ToastUtils.showShortMessage("密码修改成功");

        // The account is cleared before LogoutEvent is posted, so subscribers already find it
        // cleared.
        AccountUtils.clearAccount();
        EventBus.getDefault().post(new LogoutEvent());
        // Activities above FirstActivity are finished, and the false flag keeps FirstActivity
        // itself open.
        com.blankj.utilcode.util.ActivityUtils.finishToActivity(FirstActivity.class, false);
    }
}
