/*
 * Asks the backend about a phone number through a POST whose body holds only the mobile field, and
 * passes the PhoneCheckDto to onPhoneChecked. Refusals go to showPhoneCheckMessage, and failed
 * calls keep ViewReply's hideLoading and error text.
 */
package com.talvitia.mongo.presenter;

import com.talvitia.mongo.base.contract.PhoneCheckView;
import com.talvitia.mongo.callback.ResultCallback;
import com.talvitia.mongo.model.VO.PhoneCheckDto;
import com.talvitia.mongo.request.ApiRequest;

public class LoginPresenter extends com.talvitia.mongo.base.contract.PhoneCheckPresenter<PhoneCheckView> {

    public LoginPresenter(PhoneCheckView view) {
        attachView(view);
    }

    @SuppressWarnings("unchecked")
    public void checkPhone(String phone) {
        // With a null body, ApiRequest builds the JSON body from the params alone, here just
        // mobile.
        ApiRequest.<PhoneCheckDto>post("/api/user/phone/check", null, PhoneCheckDto.class).params("mobile", phone)
                .execute(new ViewReply<PhoneCheckDto>(this) {
                    void show(PhoneCheckDto data) {
                        view.onPhoneChecked(data);
                    }

                    void refused(String msg) {
                        view.showPhoneCheckMessage(msg);
                    }
                });
    }
}
