/*
 * One cartoon category from the reply: an album's number and title with its CartoonBean list.
 * albumNumber is boxed and may be null.
 */
package com.talvitia.mongo.model.VO;

import java.util.List;

public class CartoonCategoryVo {
    private Long albumNumber;
    private String albumTitle;
    private List<CartoonBean> cartoonList;

    public Long getAlbumNumber() {
        return albumNumber;
    }

    public String getAlbumTitle() {
        return albumTitle;
    }

    public List<CartoonBean> getCartoonList() {
        return cartoonList;
    }
}
