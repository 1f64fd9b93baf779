/*
 * Pull-to-refresh screen whose data comes from a SearchPresenter. onCreateView lets the base class
 * build the view from fragment_course_new, then sets up the refresh layout and starts a first
 * load. Each later pull calls loadData again.
 */
package com.talvitia.mongo.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talvitia.mongo.R;
import com.talvitia.mongo.base.BasePresenter;
import com.talvitia.mongo.base.contract.SearchView;
import com.talvitia.mongo.presenter.SearchPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class CourseFragmentNew extends BaseFragment implements SearchView {
    RefreshLayout mRefreshLayout;
    SearchPresenter presenter;

    /**
     * mRefreshLayout must already be bound; onCreateView calls this only after super.onCreateView
     * has built the view.
     */
    private void initRefresh() {
        mRefreshLayout.setPrimaryColorsId(R.color.refresh_primary);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            presenter.loadData();
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        initRefresh();
        // The first load runs without a pull, and presenter must already exist from initPresenter.
        presenter.loadData();
        return view;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        // This layout contains refresh_layout, which CourseFragmentNew_ViewBinding assigns to
        // mRefreshLayout.
        return R.layout.fragment_course_new;
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void initPresenter() {
        presenter = new SearchPresenter(this);
    }
}
