/*
 * Holds a presenter's view between attachView and detachView; isViewAttached reports whether one
 * is currently set.
 */
package com.talvitia.mongo.base;

public class BasePresenter<V extends BaseView> {
    protected V view;

    public void attachView(V view) {
        this.view = view;
    }

    public V getView() {
        return view;
    }

    public boolean isViewAttached() {
        return view != null;
    }

    public void detachView() {
        view = null;
    }
}
