/*
 * Screen that receives a loaded list of albums to display.
 */
package com.talvitia.mongo.base.contract;

import com.talvitia.mongo.base.BaseView;
import com.talvitia.mongo.model.VO.AlbumListVo;

import java.util.List;

public interface AlbumListView extends BaseView {
    void showAlbumList(List<AlbumListVo.Album> albumList);


}
