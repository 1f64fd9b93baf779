/*
 * Assigns CourseFragmentNew's refresh layout from the root view by id; the lookup fails if the
 * view is missing or of another type. unbind clears it.
 */
package com.talvitia.mongo.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import com.talvitia.mongo.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class CourseFragmentNew_ViewBinding implements Unbinder {
  private CourseFragmentNew target;

  @UiThread
  public CourseFragmentNew_ViewBinding(CourseFragmentNew target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseFragmentNew target = this.target;
    // The first unbind nulls target, so calling it again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
  }
}
