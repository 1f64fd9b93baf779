/*
 * Loads cartoon categories with a GET to /api/cartoon/categories, decoded as a list of
 * CartoonCategoryVo, and passes them to showCartoonCategories.
 */
package com.talvitia.mongo.presenter;

import com.google.gson.reflect.TypeToken;
import com.talvitia.mongo.base.contract.CartoonCategoryView;
import com.talvitia.mongo.model.VO.CartoonCategoryVo;
import com.talvitia.mongo.request.ApiRequest;

import java.util.List;

/**
 * The parent class has the same simple name as this class, so only the fully qualified name can
 * refer to it.
 */
public class CartoonCategoryPresenter extends com.talvitia.mongo.base.contract.CartoonCategoryPresenter<CartoonCategoryView> {

    public CartoonCategoryPresenter(CartoonCategoryView view) {
        attachView(view);
    }

    public void loadCartoonCategories() {
        // The anonymous TypeToken keeps List<CartoonCategoryVo> at runtime, so each element
        // decodes as a CartoonCategoryVo.
        ApiRequest.<List<CartoonCategoryVo>>get("/api/cartoon/categories", new TypeToken<List<CartoonCategoryVo>>() { }.getType())
                .execute(new ViewReply<List<CartoonCategoryVo>>(this) {
                    void show(List<CartoonCategoryVo> data) {
                        view.showCartoonCategories(data);
                    }
                });
    }
}
