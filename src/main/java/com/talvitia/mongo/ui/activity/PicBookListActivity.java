/*
 * Shows picture-book levels as swipeable tabs. onCreate sets the layout and title and asks the
 * presenter for the levels; showPicBookLevels turns each level into a category fragment and a tab
 * title, then builds the pager. fragments and titles are filled in the same loop, so entry i of
 * one belongs with entry i of the other.
 */
package com.talvitia.mongo.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.talvitia.mongo.R;
import com.talvitia.mongo.adapter.PicBookListPagerAdapter;
import com.talvitia.mongo.base.BasePresenter;
import com.talvitia.mongo.base.contract.PicBookLevelView;
import com.talvitia.mongo.presenter.PicBookListPresenter;
import com.talvitia.mongo.model.VO.PicBookLevel;
import com.talvitia.mongo.ui.fragment.PicBookCategoryFragment;

import java.util.ArrayList;
import java.util.List;

public class PicBookListActivity extends BaseActivity implements PicBookLevelView {

    SlidingTabLayout mTabLayout;
    ViewPager mViewPager;

    private List<String> titles = new ArrayList<>();

    private List<Fragment> fragments = new ArrayList<>();

    PicBookListPresenter presenter;

    @Override
    public void initPresenter() {
        // The presenter receives this activity as its PicBookLevelView.
        presenter = new PicBookListPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pic_book_list);
        initData();
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    private void initData() {
        setToolbarTitle("分级阅读");

        // The levels come back through showPicBookLevels, which builds the tabs.
        presenter.loadPicBookLevels();
    }

    private void initPager() {
        PicBookListPagerAdapter mPagerAdapter = new PicBookListPagerAdapter(fragments, titles, getSupportFragmentManager());
        mViewPager.setAdapter(mPagerAdapter);
        mTabLayout.setViewPager(mViewPager);
    }

    @Override
    public void showPicBookLevels(List<PicBookLevel> picBookLevels) {
        for (PicBookLevel level : picBookLevels) {
            PicBookCategoryFragment picBookCategoryFragment = PicBookCategoryFragment.newInstance(level.getNumber());
            fragments.add(picBookCategoryFragment);
            titles.add(level.getTitle());
        }
        // The pager is built only after every level is added; an empty level list gives a pager
        // with no pages.
        initPager();
    }
}
