package com.talvitia.mongo.model.VO;

import java.util.List;

public class PicBookCategoryVo {
    private long number;
    private String title;
    private List<PicBookInfo> picBookList;
}
