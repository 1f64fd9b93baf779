/*
 * Drives the user tab: it reports a missing login to the view and fetches the user's profile with
 * the token from a login result. A UserInfo reply goes to onLoginSuccess and a refusal to
 * showUserInfoError.
 */
package com.talvitia.mongo.presenter;

import com.talvitia.mongo.base.contract.UserInfoView2;
import com.talvitia.mongo.base.contract.UserPresenter2;
import com.talvitia.mongo.model.VO.LoginResData;
import com.talvitia.mongo.model.model.UserInfo;
import com.talvitia.mongo.others.account.AccountUtils;
import com.talvitia.mongo.request.ApiRequest;

public class MinePresenter extends UserPresenter2<UserInfoView2> {

    public MinePresenter(UserInfoView2 view) {
        attachView(view);
    }

    public void checkLoginState() {
        // Both conditions must hold; a logged-in user or a detached view leads to no call.
        if (!AccountUtils.isLoggedIn() && isViewAttached()) view.onNotLoggedIn();
    }

    public void loadUserInfo(LoginResData data) {
        // The token from the login result goes into the query string, so data must not be null.
        ApiRequest.<UserInfo>get("/api/user/info/get", UserInfo.class).params("token", data.getToken())
                .execute(new ViewReply<UserInfo>(this) {
                    void show(UserInfo info) {
                        view.onLoginSuccess(info);
                    }

                    void refused(String msg) {
                        view.showUserInfoError(msg);
                    }
                });
    }
}
