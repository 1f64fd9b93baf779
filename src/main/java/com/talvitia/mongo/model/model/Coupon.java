/*
 * A coupon list entry. Its title, amount, condition and expiry time are all kept as strings and
 * read through getters.
 */
package com.talvitia.mongo.model.model;

public class Coupon {
    private String title;
    private String amount;
    private String condition;
    private String expireTime;

    public String getTitle() {
        return title;
    }

    public String getAmount() {
        return amount;
    }

    public String getCondition() {
        return condition;
    }

    public String getExpireTime() {
        return expireTime;
    }
}
