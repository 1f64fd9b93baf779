package com.talvitia.mongo.presenter;

import com.talvitia.mongo.base.contract.SearchView;

public class SearchPresenter extends com.talvitia.mongo.base.contract.SearchPresenter<SearchView> {

    public SearchPresenter(SearchView view) {
        attachView(view);
    }

    public void loadData() {
    }
}
