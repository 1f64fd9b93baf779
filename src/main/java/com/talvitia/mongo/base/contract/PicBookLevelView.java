/*
 * Screen that receives the list of PicBookLevel entries to show.
 */
package com.talvitia.mongo.base.contract;

import com.talvitia.mongo.base.BaseView;
import com.talvitia.mongo.model.VO.PicBookLevel;

import java.util.List;

public interface PicBookLevelView extends BaseView {

    void showPicBookLevels(List<PicBookLevel> picBookLevelList);


}
