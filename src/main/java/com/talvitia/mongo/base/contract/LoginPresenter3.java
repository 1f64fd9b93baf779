/*
 * Abstract presenter base whose attached view is a LoginResultView.
 */
package com.talvitia.mongo.base.contract;

import com.talvitia.mongo.base.BasePresenter;
import com.talvitia.mongo.base.BaseView;

public abstract class LoginPresenter3<T extends BaseView> extends BasePresenter<LoginResultView> {
}
