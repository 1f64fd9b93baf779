/*
 * Screen that receives the cartoon categories to show, as a list of CartoonCategoryVo.
 */
package com.talvitia.mongo.base.contract;

import com.talvitia.mongo.base.BaseView;
import com.talvitia.mongo.model.VO.CartoonCategoryVo;

import java.util.List;

public interface CartoonCategoryView extends BaseView {
    void showCartoonCategories(List<CartoonCategoryVo> cartoonCategoryVoList);
}
