package com.talvitia.mongo.presenter;

import com.talvitia.mongo.base.contract.PicBookLevelPresenter;
import com.talvitia.mongo.base.contract.PicBookLevelView;

public class PicBookListPresenter extends PicBookLevelPresenter<PicBookLevelView> {

    public PicBookListPresenter(PicBookLevelView view) {
        attachView(view);
    }

    public void loadPicBookLevels() {
    }
}
