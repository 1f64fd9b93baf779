/*
 * The same BaseSupportFragment, built with 1 rather than 0 or 2.
 */
package com.talvitia.mongo.ui.fragment;

public class OverdueCouponFragment extends BaseSupportFragment {
    public OverdueCouponFragment() {
        super(1);
    }
}
