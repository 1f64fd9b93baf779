package com.talvitia.mongo.request;

public class UpdateUserInfoReq {
    private String nickName;
    private int sex;
    // seconds
    private long birthday;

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
