/*
 * Assigns MineFragmentNew's mRecyclerView from the required view R.id.mine_recycler_view, cast to
 * RecyclerView. Field name and id differ, so renaming the id means changing it here as well.
 * unbind nulls the field and throws IllegalStateException on a second call.
 */
package com.talvitia.mongo.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.talvitia.mongo.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MineFragmentNew_ViewBinding implements Unbinder {
  private MineFragmentNew target;

  @UiThread
  public MineFragmentNew_ViewBinding(MineFragmentNew target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mine_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragmentNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
