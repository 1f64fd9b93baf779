/*
 * Base class that gives fragments a shared presenter and messaging setup. onAttach keeps the host
 * context. onCreateView builds the view and the presenter and may join the event bus, and
 * onDestroyView undoes those steps. Subclasses supply the layout, the presenter and the view setup
 * through the abstract methods.
 */
package com.talvitia.mongo.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talvitia.mongo.base.BasePresenter;
import com.talvitia.mongo.base.BaseView;

import org.greenrobot.eventbus.EventBus;

/**
 * Inflates getLayoutId, binds the views, then creates and attaches the presenter, so a subclass can
 * use both right after super.onCreateView. Fragments that need login follow the login events while
 * their view exists. The BaseView calls go to the hosting activity.
 */
public abstract class BaseFragment extends Fragment implements BaseView {

    protected Activity mActivity;
    protected Context mContext;
    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        // The host must be an Activity; any other context makes this cast throw.
        mActivity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initPresenter();
        // A subclass may return null from getPresenter, in which case attach and detach are
        // skipped.
        if (getPresenter() != null) {
            getPresenter().attachView(this);
        }
        initView(savedInstanceState);
        // The isRegistered check avoids registering twice, which EventBus rejects with an
        // exception.
        if (isLoginRequired() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here rather than in onDestroy ties event delivery to the view's lifetime.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (getPresenter() != null) {
            getPresenter().detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
            // Nulling the unbinder prevents a second unbind, which the generated bindings reject
            // with IllegalStateException.
            unbinder = null;
        }
    }

    public abstract int getLayoutId();

    public abstract BasePresenter getPresenter();

    protected abstract void initView(Bundle savedInstanceState);

    public abstract void initPresenter();

    protected boolean isLazyLoad() {
        return false;
    }

    protected boolean isLoginRequired() {
        return false;
    }

    @Override
    public void showToast(String msg) {
        // If the host is not a BaseView, the call is dropped silently; the same holds for the
        // methods below.
        if (mActivity instanceof BaseView) {
            ((BaseView) mActivity).showToast(msg);
        }
    }

    @Override
    public void showLoading() {
        if (mActivity instanceof BaseView) {
            ((BaseView) mActivity).showLoading();
        }
    }

    @Override
    public void hideLoading() {
        if (mActivity instanceof BaseView) {
            ((BaseView) mActivity).hideLoading();
        }
    }

    @Override
    public void showError(String msg) {
        if (mActivity instanceof BaseView) {
            ((BaseView) mActivity).showError(msg);
        }
    }

    @Override
    public void onSessionExpired() {
        if (mActivity instanceof BaseView) {
            ((BaseView) mActivity).onSessionExpired();
        }
    }
}
