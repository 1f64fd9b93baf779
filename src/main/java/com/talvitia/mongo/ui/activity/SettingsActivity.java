/*
 * Settings screen whose options depend on login state. Logged-in users see a 48 dp change-password
 * row and a logout button, while others get a zero-height invisible row and a hidden button.
 * Logout sends a LogoutReq carrying the stored phone number through SettingsPresenter, clears the
 * local account at once and closes the screen without waiting for onLogoutSuccess.
 */
package com.talvitia.mongo.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.talvitia.mongo.R;
import com.talvitia.mongo.base.BasePresenter;
import com.talvitia.mongo.base.contract.PlayStateView;
import com.talvitia.mongo.presenter.SettingsPresenter;
import com.talvitia.mongo.util.UserPrefs;
import com.talvitia.mongo.util.ClickUtils;
import com.talvitia.mongo.util.DensityUtils;
import com.talvitia.mongo.util.ToastUtils;
import com.talvitia.mongo.others.account.AccountUtils;
import com.talvitia.mongo.request.LogoutReq;

public class SettingsActivity extends BaseActivity implements PlayStateView {

    LinearLayout llSetPassword;
    Button btnLogout;
    LinearLayout llClearCache;

    SettingsPresenter settingsPresenter;

    private void initViews() {
        setToolbarTitle("设置");
        if (AccountUtils.isLoggedIn()) {
            // The height is 48 dp converted to pixels. INVISIBLE alone keeps the row's space, so
            // the logged-out branch also forces the height to 0.
            llSetPassword.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(48.0F)));
            llSetPassword.setVisibility(View.VISIBLE);
            btnLogout.setVisibility(View.VISIBLE);
        } else {
            llSetPassword.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0));
            llSetPassword.setVisibility(View.INVISIBLE);
            btnLogout.setVisibility(View.INVISIBLE);
        }
        // Listeners are attached in both states; the hidden views simply cannot be tapped while
        // invisible.
        ClickUtils.setClickListener(view -> logout(), btnLogout);
        // The clear-cache row only shows a toast.
        ClickUtils.setClickListener(view -> ToastUtils.showShortMessage("清理缓存成功"), llClearCache);
        ClickUtils.setClickListener(view -> ChangePasswordActivity.start(this), llSetPassword);
    }

    private void logout() {
        LogoutReq logoutReq = new LogoutReq();
        logoutReq.setMobile(UserPrefs.getPhoneNumber());
        settingsPresenter.requestLogout(logoutReq);
        // The local account is cleared right after the request is issued, so the local sign-out
        // does not depend on the server's reply.
        AccountUtils.clearAccount();
        this.finish();
    }

    @Override
    public void initPresenter() {
        settingsPresenter = new SettingsPresenter(this);
    }

    @Override
    public void onLogoutSuccess() {
        ToastUtils.showShortMessage("退出成功");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        initViews();
    }

    @Override
    public BasePresenter getPresenter() {
        return settingsPresenter;
    }


}
