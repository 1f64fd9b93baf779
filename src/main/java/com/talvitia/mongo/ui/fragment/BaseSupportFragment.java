/*
 * Loads and lists the coupons for the state given to the constructor. The base onCreateView
 * inflates the layout and creates the presenter. This override then sets up the list and requests
 * the coupons for that state. The JSON reply arrives in onDataLoaded, which replaces the list's
 * contents, and presenter errors end in a generic message.
 */
package com.talvitia.mongo.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.talvitia.mongo.R;
import com.talvitia.mongo.base.BasePresenter;
import com.talvitia.mongo.model.model.Coupon;
import com.talvitia.mongo.presenter.ApiPresenter;
import com.talvitia.mongo.upgrade.DataView;

import java.util.ArrayList;
import java.util.List;

/** One tab of CouponActivity: the account's coupons in one state (0 not used, 1 overdue, 2 used). */
public class BaseSupportFragment extends BaseFragment implements DataView {
    private final int state;
    private final List<Coupon> coupons = new ArrayList<>();
    private ApiPresenter presenter;
    private BaseQuickAdapter<Coupon, BaseViewHolder> adapter;

    public BaseSupportFragment(int state) {
        this.state = state;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The cast assumes the inflated layout's root is the RecyclerView. presenter is already
        // set because the base called initPresenter before returning.
        RecyclerView list = (RecyclerView) super.onCreateView(inflater, container, savedInstanceState);
        list.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new BaseQuickAdapter<Coupon, BaseViewHolder>(R.layout.item_coupon, coupons) {
            @Override
            protected void convert(BaseViewHolder helper, Coupon item) {
                // The amount gets a ¥ prefix and the expiry a fixed label; title and condition are
                // shown as received.
                helper.setText(R.id.tv_coupon_amount, "¥" + item.getAmount()).setText(R.id.tv_coupon_title, item.getTitle())
                        .setText(R.id.tv_coupon_condition, item.getCondition()).setText(R.id.tv_coupon_expire, "有效期至 " + item.getExpireTime());
            }
        };
        list.setAdapter(adapter);
        presenter.requestCoupons(state);
        return list;
    }

    @Override
    public void onDataLoaded(int type, String data) {
        JsonObject reply = new JsonParser().parse(data).getAsJsonObject();
        // A non-zero code shows the server's msg and keeps the current list.
        if (reply.get("code").getAsInt() != 0) {
            showToast(reply.get("msg").getAsString());
            return;
        }
        // Clearing before adding makes each reply replace the list, so repeated loads don't
        // duplicate coupons.
        coupons.clear();
        // The TypeToken carries the generic List<Coupon> type, which a plain class literal would
        // lose.
        coupons.addAll(new Gson().<List<Coupon>>fromJson(reply.get("data"), new TypeToken<List<Coupon>>() { }.getType()));
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(int code, String msg) {
        hideLoading();
        showError("出错了");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_coupon;
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    @Override
    public void initPresenter() {
        presenter = new ApiPresenter();
    }
}
