package com.talvitia.mongo.presenter;

import com.talvitia.mongo.base.contract.HomePageView;
import com.talvitia.mongo.base.contract.PicBookPresenter;

public class HomePagePresenter extends PicBookPresenter<HomePageView> {

    public HomePagePresenter(HomePageView view) {
        attachView(view);
    }

    public void loadData() {
    }
}
