/*
 * The shape of the album list reply: a list of Album entries, each a MultiItemEntity whose
 * itemType chooses its row layout.
 */
package com.talvitia.mongo.model.VO;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class AlbumListVo {
    private List<Album> albumList;

    /**
     * 1 title row, 2 album cell.
     */
    public static class Album implements MultiItemEntity {
        /**
         * Album's fields are private and have only getters, so nothing shown here sets them;
         * itemType stays 0 unless they are filled from outside.
         */
        private int itemType;
        private long number;
        private String title;
        private String thumbUrl;

        @Override
        public int getItemType() {
            return itemType;
        }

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
}
