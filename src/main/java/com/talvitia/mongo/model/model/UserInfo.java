/*
 * One Mine list entry that serves two roles chosen by itemType. The account entry carries the
 * profile fields and loggedIn, and a row entry carries leftIcId, leftTextId and a divider flag. It
 * is Serializable so it can travel in Intents or Bundles.
 */
package com.talvitia.mongo.model.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * The account (type 0, the Mine header) or a Mine setting row (type 1).
 */
public class UserInfo implements MultiItemEntity, Serializable {
    private int itemType;
    /**
     * leftIcId and leftTextId are plain ints. Only the four-argument constructor sets them, and
     * they stay 0 on account entries.
     */
    private int leftIcId;
    private int leftTextId;
    private boolean bottomLineVisible;
    /**
     * This defaults to false and changes only through setLoggedIn. AccountUtils.saveUserInfo does
     * not store it, so it must be set again after reloading.
     */
    private boolean loggedIn;
    private String mobile;
    private String nickName;
    // 1 boy, 2 girl, 0 unset
    private int sex;
    // seconds
    private long birthday;
    private String avatarUrl;

    public UserInfo() {
    }

    /**
     * Builds an entry that has only a type; every profile field stays null or 0.
     */
    public UserInfo(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Builds a setting row. The profile fields stay null or 0, and loggedIn stays false.
     */
    public UserInfo(int itemType, int leftIcId, int leftTextId, boolean bottomLineVisible) {
        this.itemType = itemType;
        this.leftIcId = leftIcId;
        this.leftTextId = leftTextId;
        this.bottomLineVisible = bottomLineVisible;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public int getLeftIcId() {
        return leftIcId;
    }

    public int getLeftTextId() {
        return leftTextId;
    }

    public boolean isBottomLineVisible() {
        return bottomLineVisible;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }
}
