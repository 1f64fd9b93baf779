/*
 * Song details read by PlayerService. play passes audioUrl through BaseApiRequest.url before
 * handing it to MediaPlayer, so a null audioUrl reaches that call unchecked.
 */
package com.talvitia.mongo.model.VO;

public class SongInfo {
    private String number;
    private String albumNumber;
    private String title;
    private String audioUrl;
    private String lrcUrl;
    private String duration;
    private String thumbUrl;

    public String getNumber() {
        return number;
    }

    public String getTitle() {
        return title;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public String getLrcUrl() {
        return lrcUrl;
    }
}
