package com.talvitia.mongo.ui.fragment;

public class OverdueCouponFragment extends BaseSupportFragment {
}
