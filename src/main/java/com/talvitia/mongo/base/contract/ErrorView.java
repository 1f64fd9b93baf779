package com.talvitia.mongo.base.contract;

import com.talvitia.mongo.base.BaseView;

/**
 * View that can show a load error message and handle a retry.
 */
public interface ErrorView extends BaseView {

    void onLoadError(String msg);

    void onRetry();
}
