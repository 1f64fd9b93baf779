/*
 * Password login body; Gson makes mobile and password JSON keys when posted.
 */
package com.talvitia.mongo.request;

public class LoginWithPasswordReq {
    private String mobile;
    // lower-case md5 hex
    private String password;

    public LoginWithPasswordReq(String mobile, String password) {
        this.mobile = mobile;
        this.password = password;
    }
}
