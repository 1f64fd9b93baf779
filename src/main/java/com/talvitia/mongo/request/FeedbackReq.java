/*
 * POST body for feedback. Gson turns its three private fields into JSON keys when ApiRequest
 * builds the body.
 */
package com.talvitia.mongo.request;

public class FeedbackReq {
    private String content;
    // 1 bug, 2 product suggestion, 3 other
    private int type;
    private String contact;

    public void setContent(String content) {
        this.content = content;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }
}
