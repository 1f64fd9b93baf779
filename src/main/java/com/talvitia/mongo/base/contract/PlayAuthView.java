package com.talvitia.mongo.base.contract;

import com.talvitia.mongo.base.BaseView;

/**
 * Reports a play authorization failure with a message, or completion.
 */
public interface PlayAuthView extends BaseView {
    void onPlayAuthFailed(String msg);
    void onPlayAuthComplete();
}
