/*
 * Logout body holding only mobile, which becomes a JSON key.
 */
package com.talvitia.mongo.request;

public class LogoutReq {
    private String mobile;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
