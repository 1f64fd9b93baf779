/*
 * Both callbacks default to doing nothing, so an implementing view overrides only the ones it
 * needs.
 */
package com.talvitia.mongo.upgrade;

import com.talvitia.mongo.base.BaseView;

/**
 * Raw replies of ApiPresenter. type is a MessageTypes constant.
 */
public interface DataView extends BaseView {
    default void onDataLoaded(int type, String data) {
    }

    default void onError(int code, String msg) {
    }
}
