/*
 * Builds its own view instead of going through the base layout id. onCreateView inflates
 * fragment_course, binds it with ButterKnife and then runs view, data and listener setup, in that
 * order. onDestroyView releases the binding made there. The presenter is an ApiPresenter created
 * in initPresenter.
 */
package com.talvitia.mongo.ui.fragment;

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

public class CourseFragment extends BaseFragment implements DataView, View.OnClickListener {
    private Unbinder unbinder;
    ApiPresenter presenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout parameters are not resolved against the
        // container.
        View view = View.inflate(getActivity(), R.layout.fragment_course, null);
        //创建初始化ButterKnife
        unbinder = ButterKnife.bind(this, view);
        initViews(view);
        initData();
        initListeners();
        return view;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    @Override
    public int getLayoutId() {
        // onCreateView here does not call the base version and inflates fragment_course directly.
        return 0;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife throws on a second unbind, so this relies on one onDestroyView per
        // onCreateView.
        unbinder.unbind();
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
    public void onError(int code, String message) {

    }

    private void initViews(View view) {

    }

    private void initListeners() {

    }

    private void initData() {
    }

    @Override
    public void onClick(View v) {

    }
}
