package com.talvitia.mongo.base.contract;

import com.talvitia.mongo.base.BaseView;

/**
 * Reports a failure with a message, or that the feedback was sent.
 */
public interface PlayAuthView extends BaseView {
    void showMessage(String msg);
    void onFeedbackSuccess();
}
