/*
 * Abstract presenter base whose attached view is a CartoonCategoryView; it adds nothing.
 */
package com.talvitia.mongo.base.contract;

import com.talvitia.mongo.base.BasePresenter;
import com.talvitia.mongo.base.BaseView;

public abstract class CartoonCategoryPresenter<T extends BaseView> extends BasePresenter<CartoonCategoryView> {

}
