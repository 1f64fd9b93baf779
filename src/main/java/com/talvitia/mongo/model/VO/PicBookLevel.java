/*
 * A read-only picture book level holding a number and a title.
 */
package com.talvitia.mongo.model.VO;

public class PicBookLevel {
    private long number;
    private String title;

    public long getNumber() {
        return number;
    }

    public String getTitle() {
        return title;
    }
}
