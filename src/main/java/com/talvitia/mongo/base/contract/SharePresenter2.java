/*
 * Abstract presenter base whose attached view is a PicBookView.
 */
package com.talvitia.mongo.base.contract;

import com.talvitia.mongo.base.BasePresenter;
import com.talvitia.mongo.base.BaseView;

public abstract class SharePresenter2<T extends BaseView> extends BasePresenter<PicBookView> {

}
