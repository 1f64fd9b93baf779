package com.talvitia.mongo.base.contract;

import com.talvitia.mongo.base.BaseView;

public interface PlayStateView extends BaseView {
    /**
     * Signals a playback state change without passing the new state.
     */
    void onPlayStateChanged();
}
