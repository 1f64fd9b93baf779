/*
 * Search screen contract that adds nothing beyond the BaseView calls.
 */
package com.talvitia.mongo.base.contract;

import com.talvitia.mongo.base.BaseView;

public interface SearchView extends BaseView {

}
