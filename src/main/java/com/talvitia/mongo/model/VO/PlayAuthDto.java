/*
 * A read-only reply that pairs a video id with its auth string.
 */
package com.talvitia.mongo.model.VO;

public class PlayAuthDto {
    private String videoId;
    private String auth;

    public String getVideoId() {
        return videoId;
    }

    public String getAuth() {
        return auth;
    }
}
