package com.talvitia.mongo.base.contract;

import com.talvitia.mongo.base.BaseView;
import com.talvitia.mongo.model.VO.LoginResData;

/**
 * onLoginResult is overloaded: a String carries a message and LoginResData carries the result.
 */
public interface LoginResultView extends BaseView {

    void onLoginResult(String msg);

    void onLoginResult(LoginResData loginResData);
}
