/*
 * Wraps each endpoint in one request whose String reply reaches a single DataView. send adds
 * name/value params and tags the callback with a MessageTypes constant, so one view method can
 * tell the replies apart.
 */
package com.talvitia.mongo.presenter;

import com.talvitia.mongo.base.BasePresenter;
import com.talvitia.mongo.callback.ResultCallback;
import com.talvitia.mongo.request.ApiRequest;
import com.talvitia.mongo.upgrade.DataView;
import com.talvitia.mongo.util.MessageTypes;

/**
 * Hands each reply to the view as it came (DataView.onDataLoaded with the request's MessageTypes
 * type), and a failed call to DataView.onError. The token refresh reply goes to showToast.
 */
public class ApiPresenter extends BasePresenter<DataView> {

    public void requestSmsCode(String url, String phone) {
        // The caller supplies the URL. No request object is passed, so the request carries only
        // the params that send adds.
        send(ApiRequest.post(url, null, String.class), MessageTypes.SMS_CODE, "mobile", phone);
    }

    public void verifySmsCode(String url, String phone, String code) {
        send(ApiRequest.post(url, null, String.class), MessageTypes.VERIFY_CODE, "mobile", phone, "code", code);
    }

    public void register(String phone, String code) {
        send(ApiRequest.post("/api/user/register", null, String.class), MessageTypes.REGISTER, "mobile", phone, "code", code);
    }

    /**
     * This builds the request by hand instead of going through send, but it still uses a Reply
     * tagged with TOKEN, so the reply goes to showToast rather than onDataLoaded.
     */
    public void requestToken(String refreshToken) {
        ApiRequest.<String>post("/api/user/token/refresh", null, String.class).params("refreshToken", refreshToken)
                .execute(new Reply(MessageTypes.TOKEN));
    }

    public void requestUserInfo(String url, String token) {
        send(ApiRequest.get(url, String.class), MessageTypes.USER_INFO, "token", token);
    }

    public void requestAlbumSongs(String url, String albumNumber) {
        send(ApiRequest.post(url, null, String.class), MessageTypes.ALBUM_SONGS, "albumNumber", albumNumber);
    }

    public void postSongInfo(String url, String albumNumber, String songNumber) {
        send(ApiRequest.post(url, null, String.class), MessageTypes.SONG_INFO, "albumNumber", albumNumber, "songNumber", songNumber);
    }

    /**
     * No params are added; send with an empty varargs array still executes the request.
     */
    public void requestSongAlbums() {
        send(ApiRequest.get("/api/song/albums", String.class), MessageTypes.SONG_ALBUMS);
    }

    public void requestOrders(String cursor) {
        send(ApiRequest.get("/api/order/list", String.class), MessageTypes.ORDERS, "cursor", cursor);
    }

    public void requestCoupons(int state) {
        // The int state becomes a string because send takes only String params; for example, 2 is
        // sent as "2".
        send(ApiRequest.get("/api/coupon/list", String.class), MessageTypes.COUPONS, "state", String.valueOf(state));
    }

    /**
     * params alternates names and values: send(r, T, "mobile", p, "code", c) sends mobile=p and
     * code=c, and every reply and error is tagged with T.
     */
    private void send(ApiRequest<String> request, int type, String... params) {
        request.params(params).execute(new Reply(type));
    }

    /**
     * Reply is a non-static inner class, so it reads the presenter's view and attachment state
     * when the callback fires, not when the request was made.
     */
    private class Reply implements ResultCallback<String> {
        private final int type;

        Reply(int type) {
            this.type = type;
        }

        @Override
        public void onSuccess(String data) {
            // A reply that arrives after the view has detached is dropped instead of reaching a
            // view that is gone.
            if (!isViewAttached()) {
                return;
            }
            if (type == MessageTypes.TOKEN) {
                view.showToast(data);
            } else {
                view.onDataLoaded(type, data);
            }
        }

        /**
         * Progress messages and completion are ignored; only success and error reach the view.
         */
        @Override
        public void onMessage(String msg) {
        }

        @Override
        public void onError(String msg) {
            if (isViewAttached()) {
                view.onError(type, msg);
            }
        }

        @Override
        public void onComplete() {
        }
    }
}
