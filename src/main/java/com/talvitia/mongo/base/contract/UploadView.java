/*
 * Screen told that an upload finished or failed with a message.
 */
package com.talvitia.mongo.base.contract;

import com.talvitia.mongo.base.BaseView;

public interface UploadView extends BaseView {

    void onUploadComplete();

    void onUploadError(String msg);


}
