package com.talvitia.mongo.base.contract;

import com.talvitia.mongo.base.BaseView;

/**
 * View that can show an error message and learn that the password changed.
 */
public interface ErrorView extends BaseView {

    void showMessage(String msg);

    void onPasswordChanged();
}
