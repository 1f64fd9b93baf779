package com.talvitia.mongo.ui.activity;

import com.talvitia.mongo.base.BasePresenter;
import android.content.Context;
import android.content.Intent;

public class SmsVerifCodeActivity extends BaseActivity {

    public static void start(Context context, String phone, int mode) {
        context.startActivity(new Intent(context, SmsVerifCodeActivity.class).putExtra("phone_num", phone).putExtra("mode", mode));
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public BasePresenter setupBeforeCreate() {
        return null;
    }
}
