/*
 * Assigns HomePageFragmentNew's RecyclerView and refresh layout from the root view by id; each
 * lookup fails if its view is missing or of another type. unbind clears both fields.
 */
package com.talvitia.mongo.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvitia.mongo.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class HomePageFragmentNew_ViewBinding implements Unbinder {
  private HomePageFragmentNew target;

  @UiThread
  public HomePageFragmentNew_ViewBinding(HomePageFragmentNew target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.home_refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageFragmentNew target = this.target;
    // The first unbind nulls target, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
