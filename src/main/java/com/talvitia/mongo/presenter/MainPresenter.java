/*
 * Checks the app version and ends the session on the backend. There is no constructor here that
 * attaches a view, and ViewReply drops show, refused and failed while none is attached. The logout
 * cleanup in onComplete never touches the view, so it runs without one.
 */
package com.talvitia.mongo.presenter;

import com.talvitia.mongo.base.contract.UpgradeView;
import com.talvitia.mongo.event.LogoutEvent;
import com.talvitia.mongo.model.VO.AppUpgradeDto;
import com.talvitia.mongo.others.account.AccountUtils;
import com.talvitia.mongo.request.ApiRequest;
import com.talvitia.mongo.util.UserPrefs;

import org.greenrobot.eventbus.EventBus;

public class MainPresenter extends com.talvitia.mongo.base.contract.LoginPresenter<UpgradeView> {

    /**
     * showDialog is not read here; it only travels to the view with either outcome.
     */
    public void checkVersion(boolean showDialog) {
        ApiRequest.<AppUpgradeDto>get("/api/app/version", AppUpgradeDto.class).execute(new ViewReply<AppUpgradeDto>(this) {
            void show(AppUpgradeDto data) {
                view.onVersionChecked(data, showDialog);
            }

            void refused(String msg) {
                view.onShowMessage(msg, showDialog);
            }

            // A failed call is reported like a refusal, through onShowMessage, instead of
            // ViewReply's hideLoading and shared error text.
            void failed(String msg) {
                refused(msg);
            }
        });
    }

    /** Ends the session on the backend, then forgets the account here whatever the reply. */
    public void logout(boolean showDialog) {
        // The phone number is read from UserPrefs when the call starts and sent as the mobile
        // field of the POST body.
        ApiRequest.post("/api/user/logout", null, Object.class).params("mobile", UserPrefs.getPhoneNumber())
                .execute(new ViewReply<Object>(this) {
                    // Success needs no view update because the cleanup happens in onComplete.
                    void show(Object data) {
                    }

                    @Override
                    public void onComplete() {
                        // The account is cleared before LogoutEvent is posted, so any subscriber
                        // that runs after the post finds no logged-in account.
                        AccountUtils.clearAccount();
                        EventBus.getDefault().post(new LogoutEvent());
                    }
                });
    }
}
