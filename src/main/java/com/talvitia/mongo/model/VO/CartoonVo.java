/*
 * A read-only cartoon summary with number, title, subtitle, cover URL and videoNumber.
 * HomePageVo's cartoon rows hold lists of these.
 */
package com.talvitia.mongo.model.VO;

public class CartoonVo {
    private long number;
    private String title;
    private String subTitle;
    private String coverUrl;
    private long videoNumber;

    public long getNumber() {
        return number;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public long getVideoNumber() {
        return videoNumber;
    }
}
