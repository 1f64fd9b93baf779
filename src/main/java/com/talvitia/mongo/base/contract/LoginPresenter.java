/*
 * Abstract presenter base whose attached view is an UpgradeView.
 */
package com.talvitia.mongo.base.contract;

import com.talvitia.mongo.base.BasePresenter;
import com.talvitia.mongo.base.BaseView;

public abstract class LoginPresenter<T extends BaseView> extends BasePresenter<UpgradeView> {
}
