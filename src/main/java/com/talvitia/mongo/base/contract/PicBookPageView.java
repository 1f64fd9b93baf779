/*
 * Screen that receives the PicBookPage list to display.
 */
package com.talvitia.mongo.base.contract;

import com.talvitia.mongo.base.BaseView;
import com.talvitia.mongo.model.VO.PicBookPage;

import java.util.List;

public interface PicBookPageView extends BaseView {
    void showPicBookPages(List<PicBookPage> picBookPageList);
}
