/*
 * Binds PicBookCategoryFragment's RecyclerView from an inflated view, and clears it again on
 * unbind.
 */
package com.talvitia.mongo.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.talvitia.mongo.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PicBookCategoryFragment_ViewBinding implements Unbinder {
  private PicBookCategoryFragment target;

  public PicBookCategoryFragment_ViewBinding(PicBookCategoryFragment target, View source) {
    this.target = target;
    // Throws if rv_pic_book_category is missing or is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_pic_book_category, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mRecyclerView = null;
    target = null;
  }
}
