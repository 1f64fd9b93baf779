/*
 * Abstract presenter base whose attached view is a PicBookPageView; it adds nothing.
 */
package com.talvitia.mongo.base.contract;

import com.talvitia.mongo.base.BasePresenter;
import com.talvitia.mongo.base.BaseView;

public abstract class UserInfoPresenter<T extends BaseView> extends BasePresenter<PicBookPageView> {


}
