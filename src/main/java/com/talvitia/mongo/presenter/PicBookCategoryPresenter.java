/*
 * Loads the picture-book categories for one level and passes the list to showPicBookCategories.
 * Errors keep ViewReply's defaults.
 */
package com.talvitia.mongo.presenter;

import com.google.gson.reflect.TypeToken;
import com.talvitia.mongo.base.contract.PicBookCategoryView;
import com.talvitia.mongo.model.VO.PicBookCategoryVo;
import com.talvitia.mongo.request.ApiRequest;

import java.util.List;

public class PicBookCategoryPresenter extends com.talvitia.mongo.base.contract.PicBookCategoryPresenter<PicBookCategoryView> {

    public PicBookCategoryPresenter(PicBookCategoryView view) {
        attachView(view);
    }

    public void loadPicBookCategories(long level) {
        // level becomes a query parameter, so level 2 requests /api/picbook/categories?level=2,
        // and the TypeToken keeps the List element type for parsing.
        ApiRequest.get("/api/picbook/categories", new TypeToken<List<PicBookCategoryVo>>() { }.getType())
                .params("level", String.valueOf(level)).execute(new ViewReply<List<PicBookCategoryVo>>(this) {
            void show(List<PicBookCategoryVo> data) {
                view.showPicBookCategories(data);
            }
        });
    }
}
