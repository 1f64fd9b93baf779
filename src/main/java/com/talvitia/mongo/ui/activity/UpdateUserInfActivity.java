package com.talvitia.mongo.ui.activity;

import com.talvitia.mongo.base.BasePresenter;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.talvitia.mongo.model.model.UserInfo;

public class UpdateUserInfActivity extends BaseActivity {

    RoundedImageView ivHeader;
    ImageView ivBoy;
    ImageView ivGirl;
    EditText etName;
    Button btnCommit;
    LinearLayout llBoy;
    LinearLayout llGirl;
    DatePicker datePickerView;
    TextView tvGril;
    TextView tvBoy;

    public static void start(Context context, UserInfo userInfo) {
        context.startActivity(new Intent(context, UpdateUserInfActivity.class).putExtra("userInfo", userInfo));
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public BasePresenter setupBeforeCreate() {
        return null;
    }
}
