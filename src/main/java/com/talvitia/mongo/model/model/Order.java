package com.talvitia.mongo.model.model;

public class Order {
    private String number;
    private String title;
    private String price;
    private String createTime;
}
