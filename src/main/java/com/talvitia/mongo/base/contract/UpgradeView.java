package com.talvitia.mongo.base.contract;

import com.talvitia.mongo.base.BaseView;
import com.talvitia.mongo.model.VO.AppUpgradeDto;

/**
 * 应用更新View
 */
public interface UpgradeView extends BaseView {

    /**
     * The two callbacks carry either upgrade data or a plain message, each with the selfBox flag.
     */
    void onVersionChecked(AppUpgradeDto appUpgradeDto, boolean selfBox);

    void onShowMessage(String msg, boolean selfBox);
}
