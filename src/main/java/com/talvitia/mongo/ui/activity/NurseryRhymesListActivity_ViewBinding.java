/*
 * Binds the back button and the recycler view of a NurseryRhymesListActivity into its fields, and
 * clears them again. Each lookup searches the source view for the id and casts it, throwing if the
 * view is absent or has another type. unbind() nulls the fields after clearing target, so a
 * repeated call throws.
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

public class NurseryRhymesListActivity_ViewBinding implements Unbinder {
  private NurseryRhymesListActivity target;

  @UiThread
  public NurseryRhymesListActivity_ViewBinding(NurseryRhymesListActivity target, View source) {
    this.target = target;

    target.iv_nursery_rhymes_list_back = Utils.findRequiredViewAsType(source, R.id.iv_nursery_rhymes_list_back, "field 'iv_nursery_rhymes_list_back'", ImageView.class);
    target.erv_nursery_rhymes_list = Utils.findRequiredViewAsType(source, R.id.erv_nursery_rhymes_list, "field 'erv_nursery_rhymes_list'", EasyRecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    NurseryRhymesListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_nursery_rhymes_list_back = null;
    target.erv_nursery_rhymes_list = null;
  }
}
