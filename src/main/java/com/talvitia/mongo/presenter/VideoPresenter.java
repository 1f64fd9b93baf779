/*
 * Fetches the playback authorization for one video number and passes the PlayAuthDto to
 * onPlayAuthLoaded. Errors keep ViewReply's defaults.
 */
package com.talvitia.mongo.presenter;

import com.talvitia.mongo.base.contract.PlayAuthPresenter2;
import com.talvitia.mongo.base.contract.PlayAuthView2;
import com.talvitia.mongo.model.VO.PlayAuthDto;
import com.talvitia.mongo.request.ApiRequest;

public class VideoPresenter extends PlayAuthPresenter2<PlayAuthView2> {

    public VideoPresenter(PlayAuthView2 view) {
        attachView(view);
    }

    public void loadPlayAuth(long videoNumber) {
        // The number goes as a string query parameter, so video 12 requests
        // /api/video/playAuth?videoNumber=12.
        ApiRequest.<PlayAuthDto>get("/api/video/playAuth", PlayAuthDto.class)
                .params("videoNumber", String.valueOf(videoNumber))
                .execute(new ViewReply<PlayAuthDto>(this) {
                    void show(PlayAuthDto data) {
                        view.onPlayAuthLoaded(data);
                    }
                });
    }
}
