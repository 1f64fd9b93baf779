package com.talvitia.mongo.base.contract;

import com.talvitia.mongo.base.BaseView;
import com.talvitia.mongo.model.VO.AppUpgradeDto;

/**
 * 应用更新View
 */
public interface UpgradeView extends BaseView {

    /**
     * The two overloads carry either upgrade data or a plain message, each with the selfBox flag.
     */
    void showUpgrade(AppUpgradeDto appUpgradeDto, boolean selfBox);

    void showUpgrade(String msg, boolean selfBox);
}
