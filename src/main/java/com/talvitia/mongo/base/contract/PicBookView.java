/*
 * Screen fed a PicBook's pages and a list of UserAudioDto entries. It is told when the book
 * completes or fails with a message, and given share data as a WeChatShareDto.
 */
package com.talvitia.mongo.base.contract;

import com.talvitia.mongo.base.BaseView;
import com.talvitia.mongo.model.VO.PicBookPage;
import com.talvitia.mongo.model.VO.UserAudioDto;
import com.talvitia.mongo.model.VO.WeChatShareDto;

import java.util.List;

public interface PicBookView extends BaseView {
    void showPicBooks(List<PicBookPage> picBookPageList);
    void onPicBookComplete();
    void showPicBookError(String msg);
    void showUserAudios(List<UserAudioDto> userAudioDtoList);
    void showWeChatShare(WeChatShareDto weChatShareDto);
}
