/*
 * Screen told through onDataLoaded when its list of HomePageVo entries is ready.
 */
package com.talvitia.mongo.base.contract;

import com.talvitia.mongo.base.BaseView;
import com.talvitia.mongo.model.VO.HomePageVo;

import java.util.List;

public interface HomePageView extends BaseView {
    void onDataLoaded(List<HomePageVo> homePageVoList);
}
