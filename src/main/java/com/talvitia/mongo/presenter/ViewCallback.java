package com.talvitia.mongo.presenter;

import com.talvitia.mongo.callback.ResultCallback;

/** A reply that a presenter hands to its view: a failed call is told like a refusal. */
abstract class ViewCallback<T> implements ResultCallback<T> {
    @Override
    public void onSuccess(T data) {
    }

    @Override
    public void onMessage(String msg) {
    }

    @Override
    public void onError(String msg) {
        onMessage(msg);
    }

    @Override
    public void onComplete() {
    }
}
