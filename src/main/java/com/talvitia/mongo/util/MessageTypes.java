/*
 * Plain int codes that must stay distinct, because a receiver tells replies apart only by this
 * number; MusicService sends DOWNLOAD_COMPLETE once both song files are saved.
 */
package com.talvitia.mongo.util;

/**
 * The type that DataView.onDataLoaded hands on with a reply.
 */
public class MessageTypes {
    public static final int SONG_INFO = 1;
    public static final int ALBUM_SONGS = 2;
    public static final int DOWNLOAD_COMPLETE = 3;
    public static final int SMS_CODE = 4;
    public static final int VERIFY_CODE = 5;
    public static final int REGISTER = 6;
    public static final int TOKEN = 7;
    public static final int USER_INFO = 8;
    public static final int SONG_ALBUMS = 9;
    public static final int ORDERS = 10;
    public static final int COUPONS = 11;
}
