/*
 * Sets a new password for a phone number during the forgot-password flow. start() passes the
 * number as the "phone_num" extra, which onCreate reads. The save button hides the keyboard,
 * checks both fields, then sends the MD5 hash of the password through SetPwdPresenter. The
 * presenter reports back through onSetPwdError or onSetPwdSuccess. On success the account is
 * cleared, a LogoutEvent is posted, and the stack is unwound back to FirstActivity.
 */
package com.talvitia.mongo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.talvitia.mongo.R;
import com.talvitia.mongo.base.BasePresenter;
import com.talvitia.mongo.base.contract.ShareView;
import com.talvitia.mongo.event.LogoutEvent;
import com.talvitia.mongo.presenter.SetPwdPresenter;
import com.talvitia.mongo.util.ClickUtils;
import com.talvitia.mongo.util.ToastUtils;
import com.talvitia.mongo.others.account.AccountUtils;
import com.talvitia.mongo.request.SetPwdReq;

import org.greenrobot.eventbus.EventBus;

/**
 * 忘记密码重设界面
 */
public class ForgetSetPwdActivity extends BaseActivity implements ShareView {

    EditText etInputPwd;
    EditText etConfirmPwd;
    Button btnSave;

    /**
     * onCreate replaces this with the intent extra, which is null if the extra was not supplied.
     */
    private String phoneNum = "";

    private void initListeners() {
        setToolbarTitle("");

        // The check runs after the keyboard is hidden, and submission happens only when checkInput
        // returns true.
        ClickUtils.setClickListener(v -> {
            KeyboardUtils.hideSoftInput(ForgetSetPwdActivity.this);
            if (checkInput()) {
                submitPassword();
            }
        }, btnSave);
    }

    /**
     * 检查输入
     */
    private boolean checkInput() {
//        密码长度在8~16位内
        if (etInputPwd.getText().length() >= 8 && etInputPwd.getText().length() <= 16
                && etConfirmPwd.getText().length() >= 8 && etConfirmPwd.getText().length() <= 16) {
            if (etInputPwd.getText().toString().equals(etConfirmPwd.getText().toString())) {
                return true;
            } else {
                ToastUtils.showShortMessage("前后密码不一致");
            }
        } else {
            ToastUtils.showShortMessage("密码格式不正确");
            return false;
        }
        return false;
    }

    private void submitPassword() {
        // The confirm field is hashed; it equals the first field once checkInput has passed. The
        // hex MD5 digest is lowercased before being sent with the phone number.
        String encryption = EncryptUtils.encryptMD5ToString(etConfirmPwd.getText().toString()).toLowerCase();
        SetPwdReq req = new SetPwdReq(phoneNum, encryption);
        setPwdPresenter.setPwd(req);
    }

    /**
     * 跳转到此调用方法即可
     *
     * @param context
     * @param mobile
     */
    public static void start(Context context, String mobile) {
        Intent starter = new Intent(context, ForgetSetPwdActivity.class);
        // The key must match the one read in onCreate. InputVerCodeActivity.goSetPwd uses the same
        // key.
        starter.putExtra("phone_num", mobile);
        context.startActivity(starter);
    }

    @Override
    public void initPresenter() {
        // The presenter receives this activity as its view and calls onSetPwdError or
        // onSetPwdSuccess on it.
        setPwdPresenter = new SetPwdPresenter(this);
    }

    @Override
    public void onSetPwdError(String errStr) {
        ToastUtils.showShortMessage(errStr);
    }

    @Override
    public void onSetPwdSuccess() {
        ToastUtils.showShortMessage("密码设置成功，请重新登录");
//        清空用户信息
        AccountUtils.clearAccount();
        EventBus.getDefault().post(new LogoutEvent());
        ActivityUtils.finishToActivity(FirstActivity.class, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_set_pwd);

        // Reads the number that start() or InputVerCodeActivity put under this key.
        phoneNum = getIntent().getStringExtra("phone_num");
        initListeners();
    }

    private SetPwdPresenter setPwdPresenter;

    @Override
    public BasePresenter getPresenter() {
        // Returns the presenter created in initPresenter. It is null before that runs.
        return setPwdPresenter;
    }
}
