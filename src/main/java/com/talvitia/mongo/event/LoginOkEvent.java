/*
 * An event object that carries the login reply data in a final field.
 */
package com.talvitia.mongo.event;

import com.talvitia.mongo.model.VO.LoginResData;

public class LoginOkEvent {
    public final LoginResData data;

    public LoginOkEvent(LoginResData data) {
        this.data = data;
    }
}
