/*
 * Connects MineFragment's nine view fields, three TextViews and six ImageViews, to views looked up
 * by id in the source layout, and nulls them all in unbind. MineFragment.initListeners sets click
 * listeners on the six ImageViews right after binding, so every one of them must be found here. A
 * missing or mistyped view makes the constructor throw.
 */
package com.talvitia.mongo.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvitia.mongo.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  @UiThread
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    target.tv_mine_user_name = Utils.findRequiredViewAsType(source, R.id.tv_mine_user_name, "field 'tv_mine_user_name'", TextView.class);
    target.tv_mine_user_age = Utils.findRequiredViewAsType(source, R.id.tv_mine_user_age, "field 'tv_mine_user_age'", TextView.class);
    target.tv_mine_phone_num = Utils.findRequiredViewAsType(source, R.id.tv_mine_phone_num, "field 'tv_mine_phone_num'", TextView.class);
    // These six ImageView ids are the same ones MineFragment.onClick switches on, so an id change
    // must be made in both places.
    target.iv_mine_header = Utils.findRequiredViewAsType(source, R.id.iv_mine_header, "field 'iv_mine_header'", ImageView.class);
    target.iv_mine_coupon_go_right = Utils.findRequiredViewAsType(source, R.id.iv_mine_coupon_go_right, "field 'iv_mine_coupon_go_right'", ImageView.class);
    target.iv_mine_order_center_go_right = Utils.findRequiredViewAsType(source, R.id.iv_mine_order_center_go_right, "field 'iv_mine_order_center_go_right'", ImageView.class);
    target.iv_mine_problem_feedback_go_right = Utils.findRequiredViewAsType(source, R.id.iv_mine_problem_feedback_go_right, "field 'iv_mine_problem_feedback_go_right'", ImageView.class);
    target.iv_mine_about_go_right = Utils.findRequiredViewAsType(source, R.id.iv_mine_about_go_right, "field 'iv_mine_about_go_right'", ImageView.class);
    target.iv_mine_settings_go_right = Utils.findRequiredViewAsType(source, R.id.iv_mine_settings_go_right, "field 'iv_mine_settings_go_right'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means a repeat unbind fails the check above instead of nulling the
    // fields twice.
    this.target = null;

    target.tv_mine_user_name = null;
    target.tv_mine_user_age = null;
    target.tv_mine_phone_num = null;
    target.iv_mine_header = null;
    target.iv_mine_coupon_go_right = null;
    target.iv_mine_order_center_go_right = null;
    target.iv_mine_problem_feedback_go_right = null;
    target.iv_mine_about_go_right = null;
    target.iv_mine_settings_go_right = null;
  }
}
