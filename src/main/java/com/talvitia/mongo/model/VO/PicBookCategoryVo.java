/*
 * One picture book category from the reply: a title and its PicBookInfo entries.
 */
package com.talvitia.mongo.model.VO;

import java.util.List;

public class PicBookCategoryVo {
    private long number;
    private String title;
    private List<PicBookInfo> picBookList;

    public String getTitle() {
        return title;
    }

    public List<PicBookInfo> getPicBookList() {
        return picBookList;
    }
}
