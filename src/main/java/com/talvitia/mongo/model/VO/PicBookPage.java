/*
 * One picture book page as a MultiItemEntity. It holds text content, a paraphrase, an image URL
 * and an audio URL, and its itemType chooses the layout. Every field is read-only through getters.
 */
package com.talvitia.mongo.model.VO;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A picture book page: 1 page, 2 cover.
 */
public class PicBookPage implements MultiItemEntity {
    private int itemType;
    private String content;
    private String paraphrase;
    private String imgUrl;
    private String audioUrl;

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getContent() {
        return content;
    }

    public String getParaphrase() {
        return paraphrase;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getAudioUrl() {
        return audioUrl;
    }
}
