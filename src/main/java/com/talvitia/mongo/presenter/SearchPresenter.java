/*
 * Calls the search endpoint without query parameters and parses the reply as a PicBook array,
 * which show then discards.
 */
package com.talvitia.mongo.presenter;

import com.talvitia.mongo.base.contract.SearchView;
import com.talvitia.mongo.model.VO.HomePageVo;
import com.talvitia.mongo.request.ApiRequest;

/**
 * SearchView has no result method, so only a refusal or a failed call reaches the view.
 */
public class SearchPresenter extends com.talvitia.mongo.base.contract.SearchPresenter<SearchView> {

    public SearchPresenter(SearchView view) {
        attachView(view);
    }

    public void loadData() {
        // A plain array class works here without a TypeToken, because array types keep their
        // element type at runtime.
        ApiRequest.<HomePageVo.PicBook[]>get("/api/search", HomePageVo.PicBook[].class)
                .execute(new ViewReply<HomePageVo.PicBook[]>(this) {
                    void show(HomePageVo.PicBook[] data) {
                    }
                });
    }
}
