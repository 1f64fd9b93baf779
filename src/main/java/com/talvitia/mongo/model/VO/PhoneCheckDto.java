/*
 * A phone check reply with two int flags, registered and setPwd, read through getters.
 */
package com.talvitia.mongo.model.VO;

public class PhoneCheckDto {
    // 0/1
    private int registered;
    private int setPwd;

    public int getRegistered() {
        return registered;
    }

    public int getSetPwd() {
        return setPwd;
    }
}
