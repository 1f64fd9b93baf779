/*
 * The same BaseSupportFragment, built with 2 rather than 0 or 1.
 */
package com.talvitia.mongo.ui.fragment;

public class UsedCouponFragment extends BaseSupportFragment {
    public UsedCouponFragment() {
        super(2);
    }
}
