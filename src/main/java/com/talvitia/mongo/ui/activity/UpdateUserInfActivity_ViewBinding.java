/*
 * Copies the view references of UpdateUserInfActivity out of a root view and later clears them.
 * The constructor looks up ten views by id under source and assigns each to its matching field on
 * the activity, cast to the stated type. unbind nulls those same ten fields and drops the link to
 * the activity. A binding can be cleared only once.
 */
package com.talvitia.mongo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.talvitia.mongo.R;

public class UpdateUserInfActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind; null afterwards marks the bindings as
   * cleared.
   */
  private UpdateUserInfActivity target;

  @UiThread
  public UpdateUserInfActivity_ViewBinding(UpdateUserInfActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class. The quoted
    // field text names the field in the exception raised when the view is missing or has another
    // type.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_update_user_info_header, "field 'ivHeader'", RoundedImageView.class);
    target.ivBoy = Utils.findRequiredViewAsType(source, R.id.iv_update_user_info_boy, "field 'ivBoy'", ImageView.class);
    target.ivGirl = Utils.findRequiredViewAsType(source, R.id.iv_update_user_info_girl, "field 'ivGirl'", ImageView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_update_user_info_name, "field 'etName'", EditText.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_update_user_info_commit, "field 'btnCommit'", Button.class);
    target.llBoy = Utils.findRequiredViewAsType(source, R.id.ll_update_user_info_boy, "field 'llBoy'", LinearLayout.class);
    target.llGirl = Utils.findRequiredViewAsType(source, R.id.ll_update_user_info_girl, "field 'llGirl'", LinearLayout.class);
    target.datePickerView = Utils.findRequiredViewAsType(source, R.id.datePickerView, "field 'datePickerView'", DatePicker.class);
    target.tvGril = Utils.findRequiredViewAsType(source, R.id.tv_update_user_info_girl, "field 'tvGril'", TextView.class);
    target.tvBoy = Utils.findRequiredViewAsType(source, R.id.tv_update_user_info_boy, "field 'tvBoy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateUserInfActivity target = this.target;
    // The first unbind sets target to null on the next line, so any second call lands here and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments any use of the activity's view fields throws NullPointerException,
    // so the activity must not touch its views once unbound.
    target.ivHeader = null;
    target.ivBoy = null;
    target.ivGirl = null;
    target.etName = null;
    target.btnCommit = null;
    target.llBoy = null;
    target.llGirl = null;
    target.datePickerView = null;
    target.tvGril = null;
    target.tvBoy = null;
  }
}
