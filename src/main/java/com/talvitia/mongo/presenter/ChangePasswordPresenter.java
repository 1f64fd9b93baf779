/*
 * Posts a ChangePasswordReq as the request object to /api/user/pwd/change. On success it calls
 * onPasswordChanged, and it splits refusals between a session-expired path and a plain message.
 */
package com.talvitia.mongo.presenter;

import com.talvitia.mongo.base.contract.ErrorView;
import com.talvitia.mongo.base.contract.ListPresenter;
import com.talvitia.mongo.callback.ResultCallback;
import com.talvitia.mongo.request.ApiRequest;
import com.talvitia.mongo.request.ChangePasswordReq;

public class ChangePasswordPresenter extends ListPresenter<ErrorView> {

    public ChangePasswordPresenter(ErrorView view) {
        attachView(view);
    }

    public void changePassword(ChangePasswordReq req) {
        ApiRequest.<Object>post("/api/user/pwd/change", req, Object.class).execute(new ViewReply<Object>(this) {
            void show(Object data) {
                view.onPasswordChanged();
            }

            void refused(String msg) {
                // Only an exact match of this message calls onSessionExpired. Any other text,
                // including null, goes to showMessage unchanged.
                if ("token过期".equals(msg)) view.onSessionExpired();
                else view.showMessage(msg);
            }
        });
    }
}
