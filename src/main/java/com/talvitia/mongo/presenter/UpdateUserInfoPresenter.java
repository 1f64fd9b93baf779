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
        ApiRequest.post("/api/user/info/update", req, Object.class).execute(new ViewCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                if (isViewAttached()) view.onUpdateUserInfo(req);
            }

            @Override
            public void onMessage(String msg) {
                if (isViewAttached()) view.onUpdateUserInfoError(msg);
            }
        });
    }
}
