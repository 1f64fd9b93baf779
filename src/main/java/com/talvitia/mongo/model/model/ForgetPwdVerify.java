/*
 * A reply envelope with a code and a message; only the message has a getter.
 */
package com.talvitia.mongo.model.model;

public class ForgetPwdVerify {
    private int code;
    private String msg;

    public String getMsg() {
        return msg;
    }
}
