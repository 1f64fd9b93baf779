/*
 * Binds the recycler view and back button of an OrderCenterActivity into its fields and clears
 * them later. Each id is looked up under the source view and cast, throwing if the view is absent
 * or of another type. unbind() nulls target first, so a second call throws.
 */
package com.talvitia.mongo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.talvitia.mongo.R;

public class OrderCenterActivity_ViewBinding implements Unbinder {
  private OrderCenterActivity target;

  @UiThread
  public OrderCenterActivity_ViewBinding(OrderCenterActivity target, View source) {
    this.target = target;

    target.erv_order_center = Utils.findRequiredViewAsType(source, R.id.erv_order_center, "field 'erv_order_center'", EasyRecyclerView.class);
    target.iv_order_center_back = Utils.findRequiredViewAsType(source, R.id.iv_order_center_back, "field 'iv_order_center_back'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    OrderCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.erv_order_center = null;
    target.iv_order_center_back = null;
  }
}
