/*
 * Screen given either the phone check result as a PhoneCheckDto or a message.
 */
package com.talvitia.mongo.base.contract;

import com.talvitia.mongo.base.BaseView;
import com.talvitia.mongo.model.VO.PhoneCheckDto;

public interface PhoneCheckView extends BaseView {
    void onPhoneChecked(PhoneCheckDto phoneCheckDto);
    void showPhoneCheckMessage(String msg);
}
