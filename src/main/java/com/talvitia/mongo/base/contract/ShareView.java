package com.talvitia.mongo.base.contract;

import com.talvitia.mongo.base.BaseView;

/**
 * Reports share completion, or an error message.
 */
public interface ShareView extends BaseView {

    void onShareComplete();

    void onShareError(String msg);


}
