/*
 * A fragment that hosts a single LrcView. onCreateView inflates fragment_lrc_view itself, binds it
 * with ButterKnife, then wires views, attaches an ApiPresenter and loads data (initViews and
 * initData are empty). The Unbinder kept from the bind call is released in onDestroyView, so each
 * created view is bound once and unbound once.
 */
package com.talvitia.mongo.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talvitia.mongo.R;
import com.talvitia.mongo.base.BasePresenter;
import com.talvitia.mongo.upgrade.DataView;
import com.talvitia.mongo.presenter.ApiPresenter;

import me.wcy.lrcview.LrcView;

@SuppressLint("ValidFragment")
public class LrcViewFragment extends BaseFragment  implements DataView, View.OnClickListener {
    /**
     * The binding fills this field; it is null before ButterKnife.bind and after unbind.
     */
    LrcView lrc_view;

    ApiPresenter presenter;
    /**
     * This is the result of ButterKnife.bind in onCreateView. Calling unbind on it a second time
     * throws IllegalStateException.
     */
    private Unbinder unbinder;


    @SuppressLint("ValidFragment")
    public LrcViewFragment() {
        // Required empty public constructor
    }
    @Override
    protected void initView(Bundle savedInstanceState) {
    }
    @Override
    public int getLayoutId() {
        // No layout id is given here. onCreateView inflates fragment_lrc_view itself and never
        // calls the base onCreateView, so this value is not used on that path.
        return 0;
    }
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing a null root leaves the view unattached, so the fragment manager can attach it to
        // the container.
        View view = View.inflate(getActivity(), R.layout.fragment_lrc_view, null);
        // Binding must come before initViews so that lrc_view already holds the LrcView.
        unbinder = ButterKnife.bind(this, view);
        initViews(view);
        attachPresenter();
        initData();

        return view;
    }
    private void initViews(View view) {
    }
    private void initData() {
    }
    //为presenter注册
    private void attachPresenter() {
        initPresenter();
        if (getPresenter() != null) {
            getPresenter().attachView(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onError(int code, String error) {
        hideLoading();
        // Null and empty messages are skipped. Others go to showError on the UI thread via
        // runOnUiThread.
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
        switch (v.getId()) {
            default:
                break;
        }
    }
}
