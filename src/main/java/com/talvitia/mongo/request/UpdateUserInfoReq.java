/*
 * Body for updating the profile. Its fields become JSON keys when posted. The getters let
 * UpdateUserInfoPresenter pass these values back to the view on success.
 */
package com.talvitia.mongo.request;

public class UpdateUserInfoReq {
    private String nickName;
    /**
     * The int codes for sex are not checked here.
     */
    private int sex;
    // seconds
    private long birthday;

    public UpdateUserInfoReq(String nickName, int sex, long birthday) {
        this.nickName = nickName;
        this.sex = sex;
        this.birthday = birthday;
    }

    public String getNickName() {
        return nickName;
    }

    public int getSex() {
        return sex;
    }

    public long getBirthday() {
        return birthday;
    }
}
