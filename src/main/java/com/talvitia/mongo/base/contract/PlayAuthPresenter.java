/*
 * Abstract presenter base whose attached view is a PlayAuthView.
 */
package com.talvitia.mongo.base.contract;

import com.talvitia.mongo.base.BasePresenter;
import com.talvitia.mongo.base.BaseView;

public abstract class PlayAuthPresenter<T extends BaseView> extends BasePresenter<PlayAuthView> {
}
