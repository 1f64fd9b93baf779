package com.talvitia.mongo.presenter;

import com.talvitia.mongo.base.contract.PhoneCheckView;

public class LoginPresenter extends com.talvitia.mongo.base.contract.PhoneCheckPresenter<PhoneCheckView> {

    public LoginPresenter(PhoneCheckView view) {
        attachView(view);
    }

    public void checkPhone(String phone) {
    }
}
