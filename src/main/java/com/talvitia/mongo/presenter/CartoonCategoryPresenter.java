package com.talvitia.mongo.presenter;

import com.talvitia.mongo.base.contract.CartoonCategoryView;

public class CartoonCategoryPresenter extends com.talvitia.mongo.base.contract.CartoonCategoryPresenter<CartoonCategoryView> {

    public CartoonCategoryPresenter(CartoonCategoryView view) {
        attachView(view);
    }

    public void loadCartoonCategories() {
    }
}
