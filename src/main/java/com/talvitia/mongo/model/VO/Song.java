/*
 * A song list entry that keeps its keys and its duration in seconds as strings. playing is the
 * only field that can change after creation.
 */
package com.talvitia.mongo.model.VO;

public class Song {
    private String number;
    private String albumNumber;
    private String title;
    private String subTitle;
    private String thumbUrl;
    // seconds
    private String duration;
    /**
     * Starts as false and changes only through setPlaying; a list can use it to mark which entry
     * is the current song.
     */
    private boolean playing;

    public String getNumber() {
        return number;
    }

    public String getAlbumNumber() {
        return albumNumber;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getDuration() {
        return duration;
    }

    public boolean getPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }
}
