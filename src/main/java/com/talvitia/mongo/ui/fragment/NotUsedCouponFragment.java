/*
 * A BaseSupportFragment built with 0; the overdue and used coupon fragments pass 1 and 2.
 */
package com.talvitia.mongo.ui.fragment;

public class NotUsedCouponFragment extends BaseSupportFragment {
    public NotUsedCouponFragment() {
        super(0);
    }
}
