package com.talvitia.mongo.ui.activity;

import android.app.ProgressDialog;
import android.os.Bundle;

import com.talvitia.mongo.R;
import com.talvitia.mongo.base.BasePresenter;
import com.talvitia.mongo.base.BaseView;
import com.talvitia.mongo.base.SimpleActivity;
import com.talvitia.mongo.util.ToastUtils;

/**
 * Creates a non-cancelable progress dialog. It ties the presenter from getPresenter to
 * onCreate and onDestroy.
 */
public abstract class BaseActivity extends SimpleActivity implements BaseView{

    @Override
    public void showToast(String message) {
        ToastUtils.showShortMessage(message);
    }

    @Override
    public void showLoading() {
        if(!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if(progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showError(String message) {
        ToastUtils.showShortMessage(message);
    }

    @Override
    public void onSessionExpired() {
        showError("token过期");
        LoginActivity.start(this);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.anim_in_from_left_partial, R.anim.anim_out_to_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before any presenter is attached, because the session callback below uses it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        // Must run before getPresenter. Subclasses return the field that initPresenter
        // assigns, and in the reverse order it would still be null, so nothing would be attached.
        initPresenter();
        if (getPresenter() != null) {
            getPresenter().attachView(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in onCreate. getPresenter is called again here, so it must
        // keep returning the same presenter.
        if (getPresenter() != null) {
            getPresenter().detachView();
        }
    }
    /*得到presenter对象*/
    public abstract BasePresenter getPresenter();
    /*初始化presenter*/
    public abstract void initPresenter();
    /*加载进度条*/
    protected ProgressDialog progressDialog;

}
