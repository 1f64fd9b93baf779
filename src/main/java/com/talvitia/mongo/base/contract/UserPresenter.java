/*
 * Abstract presenter base whose attached view is an UploadView.
 */
package com.talvitia.mongo.base.contract;

import com.talvitia.mongo.base.BasePresenter;
import com.talvitia.mongo.base.BaseView;

public abstract class UserPresenter<T extends BaseView> extends BasePresenter<UploadView> {

}
