/*
 * A share content reply. Only title and url can be read; description and thumbUrl are stored
 * without getters.
 */
package com.talvitia.mongo.model.VO;

public class WeChatShareDto {
    private String title;
    private String description;
    private String url;
    private String thumbUrl;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
