/*
 * Base for FragmentActivity screens that colours the status bar with colorPrimaryDark and builds a
 * non-cancelable progress dialog. initPresenter runs before getPresenter, so a presenter created
 * there is attached in onCreate. onDestroy calls getPresenter again to detach, so it must keep
 * returning that same instance.
 */
package com.talvitia.mongo.ui.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;

import com.talvitia.mongo.R;
import com.talvitia.mongo.base.BasePresenter;
import com.talvitia.mongo.base.BaseView;

/**
 * Same presenter lifecycle as BaseActivity.
 */
public abstract class BaseFragmentActivity extends FragmentActivity implements BaseView {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStatusBarColor is a Window method from API 21 on.
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));

        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        initPresenter();
        if (getPresenter() != null) {
            getPresenter().attachView(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (getPresenter() != null) {
            getPresenter().detachView();
        }
    }
    /*得到presenter对象*/
    public abstract BasePresenter getPresenter();
    /*初始化presenter*/
    public abstract void initPresenter();
    /*加载进度条*/
    private ProgressDialog progressDialog;

}
