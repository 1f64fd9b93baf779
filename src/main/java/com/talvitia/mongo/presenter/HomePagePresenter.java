/*
 * Loads the home page list and passes it to the view's onDataLoaded, while refusals and failures
 * keep ViewReply's default toast and error handling.
 */
package com.talvitia.mongo.presenter;

import com.google.gson.reflect.TypeToken;
import com.talvitia.mongo.base.contract.HomePageView;
import com.talvitia.mongo.base.contract.PicBookPresenter;
import com.talvitia.mongo.model.VO.HomePageVo;
import com.talvitia.mongo.request.ApiRequest;

import java.util.List;

public class HomePagePresenter extends PicBookPresenter<HomePageView> {

    public HomePagePresenter(HomePageView view) {
        attachView(view);
    }

    public void loadData() {
        // The anonymous TypeToken subclass keeps the generic List<HomePageVo> type at runtime so
        // the reply parses into a list.
        ApiRequest.<List<HomePageVo>>get("/api/home", new TypeToken<List<HomePageVo>>() { }.getType())
                .execute(new ViewReply<List<HomePageVo>>(this) {
                    void show(List<HomePageVo> data) {
                        view.onDataLoaded(data);
                    }
                });
    }
}
