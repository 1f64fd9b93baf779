package com.talvitia.mongo.ui.activity;

import com.talvitia.mongo.base.BasePresenter;
import android.content.Context;
import android.content.Intent;

public class MusicActivity extends BaseActivity {

    public static void start(Context context, String albumNumber, String songNumber) {
        context.startActivity(new Intent(context, MusicActivity.class).putExtra("albumNumber", albumNumber).putExtra("songNumber", songNumber));
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public BasePresenter setupBeforeCreate() {
        return null;
    }
}
