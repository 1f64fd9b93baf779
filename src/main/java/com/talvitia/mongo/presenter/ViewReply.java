package com.talvitia.mongo.presenter;

import com.talvitia.mongo.base.BasePresenter;
import com.talvitia.mongo.callback.ResultCallback;

/** While the view is attached: data to show(), a refusal to its toast, a failed call to hideLoading. */
abstract class ViewReply<T> implements ResultCallback<T> {
    private final BasePresenter<?> presenter;

    ViewReply(BasePresenter<?> presenter) {
        this.presenter = presenter;
    }

    abstract void show(T data);

    public void onSuccess(T data) {
        if (presenter.isViewAttached()) show(data);
    }

    public void onMessage(String msg) {
        if (presenter.isViewAttached()) presenter.getView().showToast(msg);
    }

    public void onError(String msg) {
        if (presenter.isViewAttached()) presenter.getView().hideLoading();
    }

    public void onComplete() {
    }
}
