/*
 * A cartoon row entry for a multi-type list. It is Serializable, so it can travel in an Intent
 * extra or a Bundle.
 */
package com.talvitia.mongo.model.VO;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * A cartoon, or (type 1) an album header row whose label is the album title.
 */
public class CartoonBean implements MultiItemEntity, Serializable {
    private int itemType;
    private long number;
    /**
     * This is boxed, so it can be null when no album is set. Assigning a null getAlbumNumber
     * result to a long throws NullPointerException.
     */
    private Long albumNumber;
    private String label;
    private String title;
    private String coverUrl;
    private long videoNumber;
    /**
     * viewCount has no setter, so it keeps whatever value the instance was filled with, or 0
     * otherwise.
     */
    private int viewCount;
    // milliseconds
    private long duration;

    /**
     * The no-argument constructor leaves every field at 0 or null. The setters below fill in a
     * cartoon entry.
     */
    public CartoonBean() {
    }

    /**
     * Builds a row that has only a type and a label. number, videoNumber and duration stay 0, and
     * title and coverUrl stay null.
     */
    public CartoonBean(int itemType, String label) {
        this.itemType = itemType;
        this.label = label;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setNumber(long number) {
        this.number = number;
    }

    public Long getAlbumNumber() {
        return albumNumber;
    }

    public void setAlbumNumber(Long albumNumber) {
        this.albumNumber = albumNumber;
    }

    public String getLabel() {
        return label;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public long getVideoNumber() {
        return videoNumber;
    }

    public void setVideoNumber(long videoNumber) {
        this.videoNumber = videoNumber;
    }

    public int getViewCount() {
        return viewCount;
    }

    public long getDuration() {
        // The value is in milliseconds, so 90000 means a one-and-a-half-minute cartoon.
        return duration;
    }
}
