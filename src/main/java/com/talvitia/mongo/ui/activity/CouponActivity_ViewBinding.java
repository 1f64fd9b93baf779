/*
 * Binds CouponActivity's tab layout, pager and back image to their views by id, and clears them
 * again. The constructor writes straight into the activity's package-visible fields, and unbind
 * nulls them so the views are no longer referenced.
 */
package com.talvitia.mongo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvitia.mongo.R;

import me.weyye.library.colortrackview.ColorTrackTabLayout;

public class CouponActivity_ViewBinding implements Unbinder {
    private CouponActivity target;

    @UiThread
    public CouponActivity_ViewBinding(CouponActivity target, View source) {
        this.target = target;

        // Fails with an exception naming the field if the layout has no view with this id or the
        // view has the wrong type.
        target.ctt_coupon = Utils.findRequiredViewAsType(source, R.id.ctt_coupon, "field 'ctt_coupon'", ColorTrackTabLayout.class);
        target.vp_coupon = Utils.findRequiredViewAsType(source, R.id.vp_coupon, "field 'vp_coupon'", ViewPager.class);
        target.iv_coupon = Utils.findRequiredViewAsType(source, R.id.iv_coupon, "field 'iv_coupon'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CouponActivity target = this.target;
        // A second unbind is rejected, because target was already cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ctt_coupon = null;
        target.vp_coupon = null;
        target.iv_coupon = null;
    }
}
