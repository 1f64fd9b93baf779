package com.talvitia.mongo.presenter;

import com.talvitia.mongo.base.contract.ErrorView;
import com.talvitia.mongo.base.contract.ListPresenter;
import com.talvitia.mongo.request.ChangePasswordReq;

public class ChangePasswordPresenter extends ListPresenter<ErrorView> {

    public ChangePasswordPresenter(ErrorView view) {
        attachView(view);
    }

    public void changePassword(ChangePasswordReq req) {
    }
}
