/*
 * Holds the old and new password for a change request; when posted, Gson makes its field names the
 * JSON keys.
 */
package com.talvitia.mongo.request;

public class ChangePasswordReq {
    private String oldPassword;
    private String newPassword;

    public ChangePasswordReq(String oldPassword, String newPassword) {
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }
}
