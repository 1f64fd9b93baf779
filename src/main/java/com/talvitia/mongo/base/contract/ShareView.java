package com.talvitia.mongo.base.contract;

import com.talvitia.mongo.base.BaseView;

/**
 * Reports that the password was set, or an error message.
 */
public interface ShareView extends BaseView {

    void onSetPwdSuccess();

    void onSetPwdError(String msg);


}
