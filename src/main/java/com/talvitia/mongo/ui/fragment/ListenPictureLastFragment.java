/*
 * A fragment screen with a background image, a play image view and a clickable container, all
 * backed by a presenter. onCreateView lets the base class build the view, stores the hosting
 * activity as context, wires listeners, creates and attaches an ApiPresenter, then runs an empty
 * initData. Errors from the presenter hide the loading indicator and show non-empty messages on
 * the UI thread.
 */
package com.talvitia.mongo.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.talvitia.mongo.R;
import com.talvitia.mongo.base.BasePresenter;
import com.talvitia.mongo.upgrade.DataView;
import com.talvitia.mongo.presenter.ApiPresenter;

@SuppressLint("ValidFragment")
public class ListenPictureLastFragment extends BaseFragment implements DataView, View.OnClickListener{

    /**
     * These fields are package-private so ListenPictureLastFragment_ViewBinding can assign them.
     * They stay null until that binding runs and become null again after unbind.
     */
    FrameLayout fl_fragment_listen_picture_last_play;
    ImageView iv_fragment_listen_picture_last_play;
    RelativeLayout rl_listen_picture_last_fragment;
    ApiPresenter presenter;
    private Context context;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_listen_picture_last;
    }
    private String imageUrl;
    ImageView iv_fragment_listen_picture_last_play_bg;

    @Override
    protected void initView(Bundle savedInstanceState) {
    }
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The context must be set before initViews, because Glide.with(context) there reads it.
        context = getActivity();
        // initViews calls setOnClickListener on the view fields, so they must already hold views
        // here or a NullPointerException follows.
        initViews(view);
        attachPresenter();
        initData();
        return view;
    }

    //初始化控件
    private void initViews(View view) {
        //加载背景图片
        Glide.with(context).load(imageUrl).into(iv_fragment_listen_picture_last_play_bg);
        //添加各种事件响应
        iv_fragment_listen_picture_last_play.setOnClickListener(this);
        rl_listen_picture_last_fragment.setOnClickListener(this);
    }

    private void initData() {

    }
    //为presenter注册
    private void attachPresenter() {
        // initPresenter must run first, since getPresenter reads the field it sets. Only a
        // non-null presenter gets this fragment attached as its view.
        initPresenter();
        if (getPresenter() != null) {
            getPresenter().attachView(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onError(int code, String error) {
        hideLoading();
        // A null or empty message is dropped after the loading indicator is hidden. A non-empty
        // one is posted with runOnUiThread, so showError works with views on the UI thread
        // whatever thread called onError.
        if (error != null && !"".equals(error)) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showError(error);
                }
            });
        }
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void initPresenter() {
        presenter = new ApiPresenter();
    }


    @Override
    public void onClick(View v) {
        // With only a default branch, clicks on both registered views fall through and do nothing.
        switch (v.getId()) {

            default:
                break;
        }
    }
}
