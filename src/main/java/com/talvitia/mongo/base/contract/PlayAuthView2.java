/*
 * Screen given the PlayAuthDto once it has been loaded.
 */
package com.talvitia.mongo.base.contract;

import com.talvitia.mongo.base.BaseView;
import com.talvitia.mongo.model.VO.PlayAuthDto;

public interface PlayAuthView2 extends BaseView {
    void onPlayAuthLoaded(PlayAuthDto playAuthDto);
}
