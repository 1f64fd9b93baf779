/*
 * Loads the list of picture-book levels and hands it to showPicBookLevels. Refusals and failures
 * keep ViewReply's toast and error handling.
 */
package com.talvitia.mongo.presenter;

import com.google.gson.reflect.TypeToken;
import com.talvitia.mongo.base.contract.PicBookLevelPresenter;
import com.talvitia.mongo.base.contract.PicBookLevelView;
import com.talvitia.mongo.model.VO.PicBookLevel;
import com.talvitia.mongo.request.ApiRequest;

import java.util.List;

public class PicBookListPresenter extends PicBookLevelPresenter<PicBookLevelView> {

    public PicBookListPresenter(PicBookLevelView view) {
        attachView(view);
    }

    public void loadPicBookLevels() {
        // The TypeToken keeps List<PicBookLevel> at runtime so Gson parses each element into a
        // PicBookLevel.
        ApiRequest.<List<PicBookLevel>>get("/api/picbook/levels", new TypeToken<List<PicBookLevel>>() { }.getType())
                .execute(new ViewReply<List<PicBookLevel>>(this) {
            void show(List<PicBookLevel> data) {
                view.showPicBookLevels(data);
            }
        });
    }
}
