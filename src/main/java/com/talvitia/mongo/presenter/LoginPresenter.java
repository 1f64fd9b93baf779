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
        ApiRequest.<PhoneCheckDto>post("/api/user/phone/check", null, PhoneCheckDto.class).params("mobile", phone)
                .execute(new ResultCallback<PhoneCheckDto>() {
                    @Override
                    public void onSuccess(PhoneCheckDto data) {
                        if (isViewAttached()) view.onPhoneChecked(data);
                    }

                    @Override
                    public void onMessage(String msg) {
                        if (isViewAttached()) view.showPhoneCheckMessage(msg);
                    }

                    @Override
                    public void onError(String msg) {
                        if (isViewAttached()) view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
