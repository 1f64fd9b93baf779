package com.talvitia.mongo.ui.fragment;

import android.support.v4.app.Fragment;

public class PicBookCategoryFragment extends Fragment {

    public static PicBookCategoryFragment newInstance(long level) {
        return new PicBookCategoryFragment();
    }
}
