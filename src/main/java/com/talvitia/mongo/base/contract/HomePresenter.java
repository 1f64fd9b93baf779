/*
 * Abstract presenter base whose attached view is a UserInfoView.
 */
package com.talvitia.mongo.base.contract;

import com.talvitia.mongo.base.BasePresenter;
import com.talvitia.mongo.base.BaseView;

public abstract class HomePresenter<T extends BaseView> extends BasePresenter<UserInfoView> {

}
