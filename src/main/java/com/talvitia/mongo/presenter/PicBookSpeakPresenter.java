/*
 * Backs the picture-book reading screen. For one book number it loads the pages, the user's
 * recorded audios and the sharing data, and it uploads a recording for one page. Every call uses
 * the private Reply, which sends both refusals and failed calls to showPicBookError. That replaces
 * ViewReply's toast and shared error text for the whole screen.
 */
package com.talvitia.mongo.presenter;

import com.google.gson.reflect.TypeToken;
import com.talvitia.mongo.base.contract.PicBookView;
import com.talvitia.mongo.base.contract.SharePresenter2;
import com.talvitia.mongo.model.VO.PicBookPage;
import com.talvitia.mongo.model.VO.UserAudioDto;
import com.talvitia.mongo.model.VO.WeChatShareDto;
import com.talvitia.mongo.request.ApiRequest;

import java.util.List;

public class PicBookSpeakPresenter extends SharePresenter2<PicBookView> {

    public PicBookSpeakPresenter(PicBookView view) {
        attachView(view);
    }

    public void loadPicBooks(long bookNumber) {
        // This is the same pages endpoint PicBookPagePresenter uses, but errors are reported
        // through showPicBookError.
        ApiRequest.get("/api/picbook/pages", new TypeToken<List<PicBookPage>>() { }.getType())
                .params("bookNumber", String.valueOf(bookNumber)).execute(new Reply<List<PicBookPage>>() {
            void show(List<PicBookPage> data) {
                view.showPicBooks(data);
            }
        });
    }

    public void loadUserAudios(long bookNumber) {
        ApiRequest.get("/api/picbook/audios", new TypeToken<List<UserAudioDto>>() { }.getType())
                .params("bookNumber", String.valueOf(bookNumber)).execute(new Reply<List<UserAudioDto>>() {
            void show(List<UserAudioDto> data) {
                view.showUserAudios(data);
            }
        });
    }

    public void loadShare(long bookNumber) {
        ApiRequest.get("/api/picbook/share", WeChatShareDto.class)
                .params("bookNumber", String.valueOf(bookNumber)).execute(new Reply<WeChatShareDto>() {
            void show(WeChatShareDto data) {
                view.showWeChatShare(data);
            }
        });
    }

    public void uploadAudio(long bookNumber, int pageIndex, String base64) {
        // The recording travels as a base64 string in the JSON body, next to the book number and
        // page index, all as strings. The UserAudioDto in the reply is not used; success only
        // calls onPicBookComplete.
        ApiRequest.post("/api/picbook/audio", null, UserAudioDto.class).params("bookNumber", String.valueOf(bookNumber),
                "pageIndex", String.valueOf(pageIndex), "audio", base64).execute(new Reply<UserAudioDto>() {
            void show(UserAudioDto data) {
                view.onPicBookComplete();
            }
        });
    }

    /**
     * Each Reply binds the outer presenter, so the attached check and view refer to this
     * PicBookSpeakPresenter.
     */
    private abstract class Reply<T> extends ViewReply<T> {
        Reply() {
            super(PicBookSpeakPresenter.this);
        }

        void refused(String msg) {
            view.showPicBookError(msg);
        }

        /**
         * Overriding failed skips ViewReply's hideLoading and shared error text.
         */
        void failed(String msg) {
            refused(msg);
        }
    }
}
