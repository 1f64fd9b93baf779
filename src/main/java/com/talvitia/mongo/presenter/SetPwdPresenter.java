/*
 * Posts a SetPwdReq to set the password. Success calls onSetPwdSuccess, and both a refusal and a
 * failed call reach onSetPwdError with their message.
 */
package com.talvitia.mongo.presenter;

import com.talvitia.mongo.base.contract.SharePresenter;
import com.talvitia.mongo.base.contract.ShareView;
import com.talvitia.mongo.callback.ResultCallback;
import com.talvitia.mongo.request.ApiRequest;
import com.talvitia.mongo.request.SetPwdReq;

public class SetPwdPresenter extends SharePresenter<ShareView> {

    public SetPwdPresenter(ShareView view) {
        attachView(view);
    }

    public void setPwd(SetPwdReq req) {
        ApiRequest.<Object>post("/api/user/pwd/set", req, Object.class).execute(new ViewReply<Object>(this) {
            void show(Object data) {
                view.onSetPwdSuccess();
            }

            void refused(String msg) {
                view.onSetPwdError(msg);
            }

            void failed(String msg) {
                // Routing failures through refused keeps all errors in the view's onSetPwdError
                // rather than ViewReply's hideLoading and toast.
                refused(msg);
            }
        });
    }
}
