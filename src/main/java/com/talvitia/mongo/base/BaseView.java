/*
 * Common calls every presenter-driven screen supports: toasts, loading state, errors, session
 * expiry.
 */
package com.talvitia.mongo.base;

public interface BaseView {
    //Show Toast
    void showToast(String msg);

    void showLoading();

    void hideLoading();

    void showError(String msg);

    void onSessionExpired();
}
