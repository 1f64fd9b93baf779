package com.talvitia.mongo.ui.activity;

import com.talvitia.mongo.base.BasePresenter;

public class SongAlbumListActivity extends BaseActivity {

    @Override
    public void initPresenter() {
    }

    @Override
    public BasePresenter setupBeforeCreate() {
        return null;
    }
}
