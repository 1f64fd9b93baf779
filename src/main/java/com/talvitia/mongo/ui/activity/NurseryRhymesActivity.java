package com.talvitia.mongo.ui.activity;

import com.talvitia.mongo.base.BasePresenter;
import android.widget.GridView;
import android.widget.ImageView;

public class NurseryRhymesActivity extends BaseActivity {

    ImageView iv_nursery_rhymes_back;
    GridView gv_nursery_rhymes;

    @Override
    public void initPresenter() {
    }

    @Override
    public BasePresenter setupBeforeCreate() {
        return null;
    }
}
