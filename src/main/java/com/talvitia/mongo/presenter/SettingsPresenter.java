/*
 * Sends the logout request built by the caller. onLogoutSuccess is called only on success while
 * the view is attached. The overridden onComplete posts LogoutEvent without checking the view.
 */
package com.talvitia.mongo.presenter;

import com.talvitia.mongo.base.contract.PlayStateView;
import com.talvitia.mongo.base.contract.SongPresenter;
import com.talvitia.mongo.event.LogoutEvent;
import com.talvitia.mongo.request.ApiRequest;
import com.talvitia.mongo.request.LogoutReq;

import org.greenrobot.eventbus.EventBus;

public class SettingsPresenter extends SongPresenter<PlayStateView> {

    public SettingsPresenter(PlayStateView view) {
        attachView(view);
    }

    /** The screen forgets the account and closes at once; the Mine tab learns of it when the reply comes. */
    public void requestLogout(LogoutReq req) {
        // The LogoutReq body becomes the JSON fields of the POST; any params would be added beside
        // them.
        ApiRequest.post("/api/user/logout", req, Object.class).execute(new ViewReply<Object>(this) {
            void show(Object data) {
                view.onLogoutSuccess();
            }

            @Override
            public void onComplete() {
                EventBus.getDefault().post(new LogoutEvent());
            }
        });
    }
}
