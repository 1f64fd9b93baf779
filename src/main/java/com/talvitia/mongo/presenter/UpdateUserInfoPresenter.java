/*
 * Posts the edited nickname, sex and birthday. Success hands the same UpdateUserInfoReq back to
 * the view, and any error goes to onUpdateUserInfoError.
 */
package com.talvitia.mongo.presenter;

import com.talvitia.mongo.base.contract.HomePresenter;
import com.talvitia.mongo.base.contract.UserInfoView;
import com.talvitia.mongo.request.ApiRequest;
import com.talvitia.mongo.request.UpdateUserInfoReq;

public class UpdateUserInfoPresenter extends HomePresenter<UserInfoView> {

    public UpdateUserInfoPresenter(UserInfoView view) {
        attachView(view);
    }

    public void updateUserInfo(UpdateUserInfoReq req) {
        ApiRequest.post("/api/user/info/update", req, Object.class).execute(new ViewReply<Object>(this) {
            void show(Object data) {
                // The view receives the request it sent, because the reply is read only as a bare
                // Object.
                view.onUpdateUserInfo(req);
            }

            void refused(String msg) {
                view.onUpdateUserInfoError(msg);
            }

            void failed(String msg) {
                // Network failures use the same error path as refusals.
                refused(msg);
            }
        });
    }
}
