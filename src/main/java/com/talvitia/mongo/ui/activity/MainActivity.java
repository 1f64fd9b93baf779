package com.talvitia.mongo.ui.activity;

import com.talvitia.mongo.base.BasePresenter;
import com.talvitia.mongo.widget.VerifyCodeView;

public class MainActivity extends BaseActivity {

    VerifyCodeView verify_code_view;

    @Override
    public void initPresenter() {
    }

    @Override
    public BasePresenter setupBeforeCreate() {
        return null;
    }
}
