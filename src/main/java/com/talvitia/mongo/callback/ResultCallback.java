/*
 * BaseApiRequest calls one of onSuccess, onMessage or onError on the main thread, then onComplete.
 */
package com.talvitia.mongo.callback;

public interface ResultCallback<T> {

    void onSuccess(T data);

    void onMessage(String msg);

    void onError(String msg);

    void onComplete();

}
