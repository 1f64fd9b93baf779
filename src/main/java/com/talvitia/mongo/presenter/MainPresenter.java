package com.talvitia.mongo.presenter;

import com.talvitia.mongo.base.contract.UpgradeView;
import com.talvitia.mongo.event.LogoutEvent;
import com.talvitia.mongo.model.VO.AppUpgradeDto;
import com.talvitia.mongo.others.account.AccountUtils;
import com.talvitia.mongo.request.ApiRequest;
import com.talvitia.mongo.util.UserPrefs;

import org.greenrobot.eventbus.EventBus;

public class MainPresenter extends com.talvitia.mongo.base.contract.LoginPresenter<UpgradeView> {

    public void checkVersion(boolean showDialog) {
        ApiRequest.<AppUpgradeDto>get("/api/app/version", AppUpgradeDto.class).execute(new ViewCallback<AppUpgradeDto>() {
            @Override
            public void onSuccess(AppUpgradeDto data) {
                if (isViewAttached()) view.onVersionChecked(data, showDialog);
            }

            @Override
            public void onMessage(String msg) {
                if (isViewAttached()) view.onShowMessage(msg, showDialog);
            }
        });
    }

    /** Ends the session on the backend, then forgets the account here whatever the reply. */
    public void logout(boolean showDialog) {
        ApiRequest.post("/api/user/logout", null, Object.class).params("mobile", UserPrefs.getPhoneNumber())
                .execute(new ViewCallback<Object>() {
                    @Override
                    public void onComplete() {
                        AccountUtils.clearAccount();
                        EventBus.getDefault().post(new LogoutEvent());
                    }
                });
    }
}
