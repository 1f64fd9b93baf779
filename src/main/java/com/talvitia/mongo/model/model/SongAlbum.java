/*
 * A read-only song album with a numeric number, a title and a thumbnail URL.
 */
package com.talvitia.mongo.model.model;

public class SongAlbum {
    private long number;
    private String title;
    private String thumbUrl;

    public long getNumber() {
        return number;
    }

    public String getTitle() {
        return title;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }
}
