/*
 * Adapts the four ResultCallback events to presenter screens: each outcome method runs only while
 * its presenter has a view. Subclasses implement show and may override refused, failed or
 * onComplete.
 */
package com.talvitia.mongo.presenter;

import com.talvitia.mongo.base.BasePresenter;
import com.talvitia.mongo.callback.ResultCallback;

/**
 * While the view is attached: data to show(), a refusal to refused() (a toast unless overridden), a
 * failed call to failed() (hideLoading and the error toast, unless overridden).
 */
abstract class ViewReply<T> implements ResultCallback<T> {
    /**
     * Only the presenter is held, never the view, so every callback sees the view the presenter
     * has at that moment and sees a detach.
     */
    private final BasePresenter<?> presenter;

    ViewReply(BasePresenter<?> presenter) {
        this.presenter = presenter;
    }

    abstract void show(T data);

    void refused(String msg) {
        presenter.getView().showToast(msg);
    }

    void failed(String msg) {
        presenter.getView().hideLoading();
        // The message passed in is ignored; the view always gets the same fixed error text.
        presenter.getView().showError("出错了");
    }

    @Override
    public void onSuccess(T data) {
        if (presenter.isViewAttached()) show(data);
    }

    @Override
    public void onMessage(String msg) {
        if (presenter.isViewAttached()) refused(msg);
    }

    @Override
    public void onError(String msg) {
        if (presenter.isViewAttached()) failed(msg);
    }

    @Override
    public void onComplete() {
    }
}
