/*
 * An event that carries a user info update request in a final field.
 */
package com.talvitia.mongo.event;

import com.talvitia.mongo.request.UpdateUserInfoReq;

public class UserInfoUpdateEvent {
    public final UpdateUserInfoReq userInfo;

    public UserInfoUpdateEvent(UpdateUserInfoReq userInfo) {
        this.userInfo = userInfo;
    }
}
