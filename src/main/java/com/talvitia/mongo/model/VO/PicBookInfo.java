/*
 * A picture book list cell used as a MultiItemEntity. The two-argument constructor builds a
 * label-only cell, leaving number and wordCount at 0 and title and thumbUrl null. The no-argument
 * constructor leaves every field at its default until the fields are filled from outside.
 */
package com.talvitia.mongo.model.VO;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A picture book cell: 1 title, 2 cover.
 */
public class PicBookInfo implements MultiItemEntity {
    private int itemType;
    private String label;
    private long number;
    private String title;
    private String thumbUrl;
    private int wordCount;

    public PicBookInfo() {
    }

    public PicBookInfo(int itemType, String label) {
        this.itemType = itemType;
        this.label = label;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getLabel() {
        return label;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public long getNumber() {
        return number;
    }

    public String getTitle() {
        return title;
    }

    public int getWordCount() {
        return wordCount;
    }
}
