/*
 * One home page row for a multi-type list. Every row carries all four lists, but each getter
 * returns whatever was set, which may be null.
 */
package com.talvitia.mongo.model.VO;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * A home page row: 1 music, 2 picture book, 3 banner, 4 cartoon.
 */
public class HomePageVo implements MultiItemEntity {
    private int itemType;
    private List<Song> songList;
    private List<PicBook> picBookList;
    private List<CartoonVo> cartoonList;
    private List<String> bannerList;

    public HomePageVo() {
    }

    /**
     * A row built here has only its type. All four lists stay null until something fills them, so
     * callers must check before iterating.
     */
    public HomePageVo(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public List<Song> getSongList() {
        return songList;
    }

    public List<PicBook> getPicBookList() {
        return picBookList;
    }

    public List<CartoonVo> getCartoonList() {
        return cartoonList;
    }

    public List<String> getBannerList() {
        return bannerList;
    }

    /**
     * A read-only picture book entry for the picture book row. Its number, title, thumbnail and
     * word count come only from the instance's own filled fields.
     */
    public static class PicBook {
        private long number;
        private String title;
        private String thumbUrl;
        private int wordCount;

        public long getNumber() {
            return number;
        }

        public String getTitle() {
            return title;
        }

        public String getThumbUrl() {
            return thumbUrl;
        }

        public int getWordCount() {
            return wordCount;
        }
    }
}
