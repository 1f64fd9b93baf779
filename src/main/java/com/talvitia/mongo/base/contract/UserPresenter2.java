/*
 * Abstract presenter base whose attached view is a UserInfoView2.
 */
package com.talvitia.mongo.base.contract;

import com.talvitia.mongo.base.BasePresenter;
import com.talvitia.mongo.base.BaseView;

public abstract class UserPresenter2<T extends BaseView> extends BasePresenter<UserInfoView2> {
}
