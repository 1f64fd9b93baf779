/*
 * A user audio record with number, bookNumber, pageIndex and audioUrl fields.
 */
package com.talvitia.mongo.model.VO;

public class UserAudioDto {
    private long number;
    private long bookNumber;
    private int pageIndex;
    private String audioUrl;
}
