/*
 * Body for setting a password; both fields become JSON keys.
 */
package com.talvitia.mongo.request;

public class SetPwdReq {
    private String mobile;
    private String password;

    public SetPwdReq(String mobile, String password) {
        this.mobile = mobile;
        this.password = password;
    }
}
