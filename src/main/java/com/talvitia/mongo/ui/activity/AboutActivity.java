/*
 * Shows the app's version name on an about screen that has no presenter. getPresenter returns null
 * and initPresenter does nothing, so BaseActivity attaches and detaches nothing. The view fields
 * are filled by AboutActivity_ViewBinding.
 */
package com.talvitia.mongo.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.talvitia.mongo.R;
import com.talvitia.mongo.base.BasePresenter;
import com.talvitia.mongo.base.contract.SimpleView;

public class AboutActivity extends BaseActivity implements SimpleView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        initViews();
    }

    private void initViews() {
        setToolbarTitle("关于");
        // AppUtils reads the installed package's version name, and tvVerison must already be bound
        // when this runs.
        String versionName = AppUtils.getAppVersionName();
        tvVerison.setText(versionName);
    }

    @Nullable
    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void initPresenter() {

    }

    ImageView iv_app_icon;
    TextView tvVerison;
}
