package com.talvitia.mongo.ui.fragment;

import android.support.v4.app.Fragment;

public class BaseSupportFragment extends Fragment {
}
