/*
 * Abstract presenter base whose attached view is an AlbumListView; it adds no members.
 */
package com.talvitia.mongo.base.contract;

import com.talvitia.mongo.base.BasePresenter;
import com.talvitia.mongo.base.BaseView;

public abstract class AlbumListPresenter<T extends BaseView> extends BasePresenter<AlbumListView> {

}
