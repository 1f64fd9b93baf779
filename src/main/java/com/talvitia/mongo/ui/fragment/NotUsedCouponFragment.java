package com.talvitia.mongo.ui.fragment;

public class NotUsedCouponFragment extends BaseSupportFragment {
}
