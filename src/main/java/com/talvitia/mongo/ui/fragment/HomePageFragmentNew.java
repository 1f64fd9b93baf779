/*
 * Home screen made of a RecyclerView of HomePageVo sections, loaded at creation and on each pull
 * through HomePagePresenter. onDataLoaded replaces the contents of homePageList, the list given to
 * the adapter at setup, then notifies the adapter, ends the refresh and remembers the first
 * section of item type 1 for song lookups. Taps on child views inside a section are routed by view
 * id: to the video player, a picture-book cover, one of the full list screens, or MusicActivity.
 * Each route reads the entry at the tapped position. onStart and onStop start and stop the
 * adapter's banner auto-play.
 */
package com.talvitia.mongo.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvitia.mongo.R;
import com.talvitia.mongo.adapter.HomePageAdapter;
import com.talvitia.mongo.base.BasePresenter;
import com.talvitia.mongo.base.contract.HomePageView;
import com.talvitia.mongo.presenter.HomePagePresenter;
import com.talvitia.mongo.model.VO.CartoonBean;
import com.talvitia.mongo.model.VO.CartoonVo;
import com.talvitia.mongo.model.VO.HomePageVo;
import com.talvitia.mongo.ui.activity.CartoonCategoryActivity;
import com.talvitia.mongo.ui.activity.MusicActivity;
import com.talvitia.mongo.ui.activity.PicBookCoverActivity;
import com.talvitia.mongo.ui.activity.PicBookListActivity;
import com.talvitia.mongo.ui.activity.SongAlbumListActivity;
import com.talvitia.mongo.ui.activity.VideoPlayerActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class HomePageFragmentNew extends BaseFragment implements HomePageView {
    RecyclerView mRecyclerView;
    RefreshLayout mRefreshLayout;

    /**
     * Seeded in initViews, then cleared and refilled in place by onDataLoaded. The click handler
     * indexes into it by adapter position.
     */
    List<HomePageVo> homePageList = new ArrayList<>();
    HomePageAdapter adapter;
    HomePagePresenter presenter;

    /**
     * Uses mRecyclerView, mRefreshLayout and mActivity, so all three must be set; onCreateView
     * calls this after super.onCreateView.
     */
    private void initViews() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // These three entries stay on screen until the first onDataLoaded replaces them.
        homePageList.add(new HomePageVo(3));
        homePageList.add(new HomePageVo(1));
        homePageList.add(new HomePageVo(2));
        adapter = new HomePageAdapter(homePageList, mActivity);
        mRecyclerView.setAdapter(adapter);
        mRefreshLayout.setPrimaryColorsId(R.color.refresh_primary);
        // Each pull reloads; onDataLoaded ends the refresh animation.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            presenter.loadData();
        });
        //响应开始看漫画点击事件
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent;
                switch (view.getId()) {
                    case R.id.cartoon_section_item_cover_top:
                        // Copies the four fields VideoPlayerActivity relies on into a new bean;
                        // the player reads its title and video number.
                        CartoonBean cartoonBean1 = new CartoonBean();
                        CartoonVo cartoonVo1 = homePageList.get(position).getCartoonList().get(0);
                        cartoonBean1.setNumber(cartoonVo1.getNumber());
                        cartoonBean1.setCoverUrl(cartoonVo1.getCoverUrl());
                        cartoonBean1.setTitle(cartoonVo1.getTitle());
                        cartoonBean1.setVideoNumber(cartoonVo1.getVideoNumber());
                        VideoPlayerActivity.start(mActivity, cartoonBean1);
                        break;
                    // The same copy, for the section's second cartoon.
                    case R.id.cartoon_section_item_cover_bottom:
                        CartoonBean cartoonBean2 = new CartoonBean();
                        CartoonVo cartoonVo2 = homePageList.get(position).getCartoonList().get(1);
                        cartoonBean2.setNumber(cartoonVo2.getNumber());
                        cartoonBean2.setCoverUrl(cartoonVo2.getCoverUrl());
                        cartoonBean2.setTitle(cartoonVo2.getTitle());
                        cartoonBean2.setVideoNumber(cartoonVo2.getVideoNumber());
                        VideoPlayerActivity.start(mActivity, cartoonBean2);
                        break;
                    // The three picture-book covers map to indices 0, 1 and 2 of the section's
                    // picture-book list.
                    case R.id.section_item_cover_left:
                        HomePageVo.PicBook picBook1 = homePageList.get(position).getPicBookList().get(0);
                        PicBookCoverActivity.start(getActivity(), picBook1.getNumber(),
                                picBook1.getThumbUrl(), picBook1.getWordCount(), picBook1.getTitle());
                        break;
                    case R.id.section_item_cover_center:
                        HomePageVo.PicBook picBook2 = homePageList.get(position).getPicBookList().get(1);
                        PicBookCoverActivity.start(getActivity(), picBook2.getNumber(),
                                picBook2.getThumbUrl(), picBook2.getWordCount(), picBook2.getTitle());
                        break;
                    case R.id.section_item_cover_right:
                        HomePageVo.PicBook picBook3 = homePageList.get(position).getPicBookList().get(2);
                        PicBookCoverActivity.start(getActivity(), picBook3.getNumber(),
                                picBook3.getThumbUrl(), picBook3.getWordCount(), picBook3.getTitle());
                        break;
                    // Group headers open the full list screens and do not read homePageList.
                    case R.id.picture_book_section_group:
                        intent = new Intent(mActivity, PicBookListActivity.class);
                        startActivity(intent);
                        break;
                    case R.id.cartoon_section_group:
                        CartoonCategoryActivity.start(mActivity);
                        break;
                    case R.id.music_group:
                        intent = new Intent(mActivity, SongAlbumListActivity.class);
                        startActivity(intent);
                        break;
                    // The three music covers pass their slot, 0 to 2, to openMusic.
                    case R.id.music_section_item_cover_left:
                        openMusic(0);
                        break;
                    case R.id.music_section_item_cover_center:
                        openMusic(1);
                        break;
                    case R.id.music_section_item_cover_right:
                        openMusic(2);
                        break;

                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Order matters: the view must exist before initViews binds widgets, and initViews must
        // run before loadData, whose result goes to the adapter. presenter must already be set by
        // initPresenter.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        initViews();
        presenter.loadData();
        return view;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_page_new;
    }

    @Override
    protected boolean isLazyLoad() {
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();

        // adapter is assigned only in initViews, so it is null until the view has been created.
        if (adapter != null) {
            adapter.startBannerAutoPlay();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        if (adapter != null) {
            adapter.stopBannerAutoPlay();
        }
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void initPresenter() {
        presenter = new HomePagePresenter(this);
    }

    @Override
    public void onDataLoaded(List<HomePageVo> homePageVoList) {
        // The list is cleared and refilled rather than replaced because this same object was given
        // to the adapter in initViews.
        homePageList.clear();
        homePageList.addAll(homePageVoList);
        adapter.notifyDataSetChanged();
        // Ends the pull animation after a 500 ms delay; this also runs after the initial load,
        // when no pull is in progress.
        mRefreshLayout.finishRefresh(500);

        //获取音频列表
        for (HomePageVo homePageVo : homePageList) {
            if (homePageVo.getItemType() == 1) {
                musicVo = homePageVo;
                break;
            }
        }
    }

    /**
     * The section whose song list supplies album and song numbers for the three music covers.
     */
    private HomePageVo musicVo = null;

    /**
     * Falls back to empty album and song numbers when no music section is known, when the slot is
     * past the end of the song list, or when it holds null. MusicActivity is started in every
     * case. Example: with two songs, openMusic(2) fails 2 > 2 and passes empty strings.
     */
    private void openMusic(int position) {
        String albumNumber = "";
        String songNumber = "";
        if (musicVo != null && musicVo.getSongList().size() > position && musicVo.getSongList().get(position) != null) {
            albumNumber = musicVo.getSongList().get(position).getAlbumNumber();
            songNumber = musicVo.getSongList().get(position).getNumber();
        }
        MusicActivity.start(mActivity, albumNumber, songNumber);
    }
}
