package com.talvitia.mongo.base.contract;

import com.talvitia.mongo.base.BaseView;

public interface PlayStateView extends BaseView {
    /**
     * Signals that the logout succeeded.
     */
    void onLogoutSuccess();
}
