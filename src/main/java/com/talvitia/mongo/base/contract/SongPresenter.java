/*
 * Abstract presenter base whose attached view is a PlayStateView.
 */
package com.talvitia.mongo.base.contract;

import com.talvitia.mongo.base.BasePresenter;
import com.talvitia.mongo.base.BaseView;

public abstract class SongPresenter<T extends BaseView> extends BasePresenter<PlayStateView> {

}
