/*
 * Loads the pages of one picture book and hands them to showPicBookPages, leaving refusals and
 * failures to ViewReply's defaults.
 */
package com.talvitia.mongo.presenter;

import com.google.gson.reflect.TypeToken;
import com.talvitia.mongo.base.contract.PicBookPageView;
import com.talvitia.mongo.base.contract.UserInfoPresenter;
import com.talvitia.mongo.model.VO.PicBookPage;
import com.talvitia.mongo.request.ApiRequest;

import java.util.List;

public class PicBookPagePresenter extends UserInfoPresenter<PicBookPageView> {

    public PicBookPagePresenter(PicBookPageView view) {
        attachView(view);
    }

    public void loadPicBookPages(long bookNumber) {
        // The book number is sent as a string query parameter, so book 7 requests
        // /api/picbook/pages?bookNumber=7.
        ApiRequest.get("/api/picbook/pages", new TypeToken<List<PicBookPage>>() { }.getType())
                .params("bookNumber", String.valueOf(bookNumber)).execute(new ViewReply<List<PicBookPage>>(this) {
            void show(List<PicBookPage> data) {
                view.showPicBookPages(data);
            }
        });
    }
}
