package com.talvitia.mongo.presenter;

import com.talvitia.mongo.base.contract.UpgradeView;

public class MainPresenter extends com.talvitia.mongo.base.contract.LoginPresenter<UpgradeView> {

    public void checkVersion(boolean showDialog) {
    }

    public void logout(boolean showDialog) {
    }
}
