/*
 * Finds the grid's RecyclerView by the id fragment_main_recycler_view in the given root and stores
 * it in CartoonCategoryActivity.mRecyclerView. unbind clears that field and the stored target.
 */
package com.talvitia.mongo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.talvitia.mongo.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CartoonCategoryActivity_ViewBinding implements Unbinder {
  private CartoonCategoryActivity target;

  @UiThread
  public CartoonCategoryActivity_ViewBinding(CartoonCategoryActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_main_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartoonCategoryActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
