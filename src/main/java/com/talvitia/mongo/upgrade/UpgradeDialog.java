/*
 * Shows an app-upgrade prompt with a version title, a change log, an upgrade button and a close
 * button in the UpgradeDialogStyle theme. onCreate inflates the layout and finds the views, so
 * setUpgradeInfo must be called after the dialog is created, for example after show(); before
 * that, the view fields are still null. The upgrade button only calls the listener set through
 * setUpgradeListener and does not dismiss the dialog itself.
 */
package com.talvitia.mongo.upgrade;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.talvitia.mongo.R;
import com.talvitia.mongo.model.VO.AppUpgradeDto;
import com.talvitia.mongo.util.ClickUtils;

public class UpgradeDialog extends Dialog {

    private ImageButton closeButton; // 关闭按钮
    private Button upgradeButton; // 升级按钮
    private TextView versionTitle;
    private TextView versionLogView;
    private UpgradeListener upgradeListener;

    /**
     * A forced upgrade hides the close button and ignores touches outside and the back key, so the
     * upgrade button is the only way on. Otherwise the user may dismiss it any of these ways.
     */
    public void setUpgradeInfo(AppUpgradeDto dto) {
        boolean isForceUpgrade = dto.isForceUpgrade();
        // The title uses getForceVersion even when the upgrade is not forced.
        String version = dto.getForceVersion();
        String versionLog = dto.getVersionLog();
        if (isForceUpgrade) {
            closeButton.setVisibility(View.GONE);
            this.setCancelable(false);
            this.setCanceledOnTouchOutside(false);
        } else {
            closeButton.setVisibility(View.VISIBLE);
            this.setCanceledOnTouchOutside(true);
        }
        versionTitle.setText("升级到 " + version + " 版本");
        versionLogView.setText(versionLog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_upgrade);
        // Outside touches are ignored until setUpgradeInfo allows them for a non-forced upgrade.
        this.setCanceledOnTouchOutside(false);
        initViews();
    }

    public void setUpgradeListener(UpgradeListener upgradeListener) {
        this.upgradeListener = upgradeListener;
    }

    public interface UpgradeListener {
        /** 开始升级 */
        void onUpgrade();
    }

    public UpgradeDialog(@NonNull Context context) {
        super(context, R.style.UpgradeDialogStyle);
    }

    private void initViews() {
        closeButton = findViewById(R.id.ib_close);
        upgradeButton = findViewById(R.id.btn_upgrade);
        versionTitle = findViewById(R.id.tv_app_version);
        versionLogView = findViewById(R.id.tv_version_log);

        ClickUtils.setClickListener(v -> {
            // Closing only dismisses the dialog, and no listener is told.
            dismiss();
        }, closeButton);

        ClickUtils.setClickListener(v -> {
            // With no listener set, the tap does nothing.
            if (upgradeListener != null) {
                upgradeListener.onUpgrade();
            }
        }, upgradeButton);
    }
}
