/*
 * Shows the verification code entry layout and pops a short toast with the code once it is
 * complete. It has no presenter, so initPresenter does nothing and getPresenter returns null.
 */
package com.talvitia.mongo.ui.activity;

import android.os.Bundle;

import com.talvitia.mongo.R;
import com.talvitia.mongo.base.BasePresenter;
import com.talvitia.mongo.util.ToastUtils;
import com.talvitia.mongo.widget.VerifyCodeView;

/**
 * 验证码输入框页面
 */
public class MainActivity extends BaseActivity {

    VerifyCodeView verify_code_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The method reference passes the finished code straight to ToastUtils.showShortMessage.
        verify_code_view.setOnCodeCompleteListener(ToastUtils::showShortMessage);
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }
}
