package com.talvitia.mongo.presenter;

import com.talvitia.mongo.base.contract.UserInfoView2;
import com.talvitia.mongo.base.contract.UserPresenter2;
import com.talvitia.mongo.model.VO.LoginResData;

public class MinePresenter extends UserPresenter2<UserInfoView2> {

    public MinePresenter(UserInfoView2 view) {
        attachView(view);
    }

    public void checkLoginState() {
    }

    public void loadUserInfo(LoginResData data) {
    }
}
