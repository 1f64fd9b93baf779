/*
 * Binds the two views of a NurseryRhymesActivity layout into its fields and later clears them. The
 * constructor looks up each id under the source view and casts it, throwing if a view is missing
 * or has another type. unbind() nulls both fields once; a second call throws because target is
 * already cleared.
 */
package com.talvitia.mongo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvitia.mongo.R;

public class NurseryRhymesActivity_ViewBinding implements Unbinder {
  private NurseryRhymesActivity target;

  @UiThread
  public NurseryRhymesActivity_ViewBinding(NurseryRhymesActivity target, View source) {
    this.target = target;

    target.iv_nursery_rhymes_back = Utils.findRequiredViewAsType(source, R.id.iv_nursery_rhymes_back, "field 'iv_nursery_rhymes_back'", ImageView.class);
    target.gv_nursery_rhymes = Utils.findRequiredViewAsType(source, R.id.gv_nursery_rhymes, "field 'gv_nursery_rhymes'", GridView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    NurseryRhymesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_nursery_rhymes_back = null;
    target.gv_nursery_rhymes = null;
  }
}
