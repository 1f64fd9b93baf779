/*
 * Marker view that adds nothing to the BaseView calls.
 */
package com.talvitia.mongo.base.contract;

import com.talvitia.mongo.base.BaseView;

public interface SimpleView extends BaseView  {

}
