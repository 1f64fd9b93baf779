/*
 * Screen given the UpdateUserInfoReq after a user info update, or an error message.
 */
package com.talvitia.mongo.base.contract;

import com.talvitia.mongo.base.BaseView;
import com.talvitia.mongo.request.UpdateUserInfoReq;

public interface UserInfoView extends BaseView {
    void onUpdateUserInfo(UpdateUserInfoReq updateUserInfoReq);

    void onUpdateUserInfoError(String msg);
}
