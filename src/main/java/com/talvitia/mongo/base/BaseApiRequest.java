package com.talvitia.mongo.base;

import com.talvitia.mongo.callback.ResultCallback;

import java.util.Map;

/**
 * Request base. params() keeps the varargs array as passed and returns this for chaining.
 * Subclasses implement execute.
 */
public abstract class BaseApiRequest<T> {

    protected String[] mParams;

    public BaseApiRequest params(String... params) {
        mParams = params;
        return this;
    }

    protected void requestGetAPI(String api, ResultCallback<T> callback) {

    }

    protected void requestPostAPI(String api, Map params, ResultCallback<T> callback) {

    }

    public abstract void execute(ResultCallback<T> callback);
}
