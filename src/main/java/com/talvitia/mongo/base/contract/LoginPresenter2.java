/*
 * Abstract presenter base whose attached view is a LoginView.
 */
package com.talvitia.mongo.base.contract;

import com.talvitia.mongo.base.BasePresenter;
import com.talvitia.mongo.base.BaseView;

public abstract class LoginPresenter2<T extends BaseView> extends BasePresenter<LoginView> {
}
