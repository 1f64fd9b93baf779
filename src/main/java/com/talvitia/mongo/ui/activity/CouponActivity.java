/*
 * Hosts a three-page coupon screen: a ViewPager with a fragment for each coupon state, plus a
 * ColorTrackTabLayout that takes its tabs from the pager. onCreate inflates the layout and binds
 * the views through CouponActivity_ViewBinding. Next, initViews sets the tab titles and only then
 * calls setupViewPager, because the adapter reads tabTitles for its count and titles. The back
 * image closes the screen, and data callbacks from the ApiPresenter are only logged.
 */
package com.talvitia.mongo.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.talvitia.mongo.R;
import com.talvitia.mongo.base.BasePresenter;
import com.talvitia.mongo.presenter.ApiPresenter;
import com.talvitia.mongo.upgrade.DataView;
import com.talvitia.mongo.ui.fragment.BaseSupportFragment;
import com.talvitia.mongo.ui.fragment.NotUsedCouponFragment;
import com.talvitia.mongo.ui.fragment.OverdueCouponFragment;
import com.talvitia.mongo.ui.fragment.UsedCouponFragment;

import java.util.ArrayList;
import java.util.List;

import me.weyye.library.colortrackview.ColorTrackTabLayout;

public class CouponActivity extends BaseActivity implements DataView, View.OnClickListener {
    ColorTrackTabLayout ctt_coupon;
    ViewPager vp_coupon;
    ImageView iv_coupon;

    private String tag = "CouponActivity";

    private int position = 0;
    /**
     * The order of entries here must match tabTitles. getItem returns these same instances by
     * index, so index 0 is the unused-coupon fragment for the first title.
     */
    private List<BaseSupportFragment> fragments = new ArrayList<>();
    private NotUsedCouponFragment notUsedFragment;
    private OverdueCouponFragment overdueFragment;
    private UsedCouponFragment usedFragment;

    @Override
    public BasePresenter getPresenter() {
        return couponPresenter;
    }

    private void setupViewPager() {
        notUsedFragment = new NotUsedCouponFragment();
        overdueFragment = new OverdueCouponFragment();
        usedFragment = new UsedCouponFragment();
        fragments.add(notUsedFragment);
        fragments.add(overdueFragment);
        fragments.add(usedFragment);
        // The adapter's count comes from tabTitles.length, not fragments.size(). Three titles with
        // three fragments keeps getItem in range; an extra title would make getItem throw
        // IndexOutOfBoundsException.
        vp_coupon.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return tabTitles.length;
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles[position];
            }

        });
        //        让tab指示器不顯示
        ctt_coupon.setSelectedTabIndicatorHeight(0);
        ctt_coupon.setTabPaddingLeftAndRight(65, 65);
        // The indicator height is 0 while setupWithViewPager builds the tabs from the adapter's
        // page titles, and is set to 5 afterwards so the selected tab shows its indicator.
        ctt_coupon.setupWithViewPager(vp_coupon);
        ctt_coupon.setSelectedTabIndicatorHeight(5);
    }

    /**
     * This is null until initViews fills it, so the adapter must not be set before that.
     */
    private String[] tabTitles;

    @Override
    public void onDataLoaded(int type, String data) {
        // Results from the presenter are only logged; this screen does nothing else with them.
        Log.e(tag, "优惠券data = " + data);
        Log.e(tag, "type = " + type);
    }

    private void initViews() {


        iv_coupon.setOnClickListener(this);
        tabTitles = new String[]{"未使用", "已过期", "已使用"};
        setupViewPager();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
        // Must come after setContentView, since the binding looks the views up by id in the
        // inflated layout and fails if one is missing.
        ButterKnife.bind(this);
        initViews();
    }


    private ApiPresenter couponPresenter;

    @Override
    public void initPresenter() {
        // Returned by getPresenter. It stays null until this method runs.
        couponPresenter = new ApiPresenter();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the back image is registered with this listener, so this is the only id
            // handled.
            case R.id.iv_coupon:
                this.finish();
                break;
        }
    }
}
