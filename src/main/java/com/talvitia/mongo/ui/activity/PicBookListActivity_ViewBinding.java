/*
 * Binds the tab strip and view pager of a PicBookListActivity into its fields and clears them
 * again. Each id is looked up under the source view and cast, throwing if absent or of another
 * type. unbind() nulls target first, so a second call throws.
 */
package com.talvitia.mongo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.talvitia.mongo.R;

public class PicBookListActivity_ViewBinding implements Unbinder {
  private PicBookListActivity target;

  @UiThread
  public PicBookListActivity_ViewBinding(PicBookListActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    PicBookListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
