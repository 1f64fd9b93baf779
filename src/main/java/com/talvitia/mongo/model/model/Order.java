/*
 * An order record read by OrderCenterAdapter. Its number, title, price and createTime are all
 * strings, shown without conversion.
 */
package com.talvitia.mongo.model.model;

public class Order {
    private String number;
    private String title;
    private String price;
    private String createTime;

    public String getNumber() {
        return number;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getCreateTime() {
        return createTime;
    }
}
