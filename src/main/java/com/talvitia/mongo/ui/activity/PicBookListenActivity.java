/*
 * Plays a picture book page by page. A horizontal list snaps to one page at a time, and tapping a
 * page plays that page's audio. onCreate asks the presenter for the pages of the bookNumber extra,
 * and showPicBookPages filters them into the list the adapter shares. One MediaPlayer is kept,
 * replaced on each tap and released when the activity is destroyed.
 */
package com.talvitia.mongo.ui.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;

import com.talvitia.mongo.R;
import com.talvitia.mongo.adapter.ListenPicBookAdapter;
import com.talvitia.mongo.base.BasePresenter;
import com.talvitia.mongo.base.contract.PicBookPageView;
import com.talvitia.mongo.model.VO.PicBookPage;
import com.talvitia.mongo.presenter.PicBookPagePresenter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** One page per screen, swiped sideways; a tap plays the page's audio. */
public class PicBookListenActivity extends BaseActivity implements PicBookPageView {

    RecyclerView rvPages;
    private final List<PicBookPage> pages = new ArrayList<>();
    private PicBookPagePresenter presenter;
    private MediaPlayer player;

    @Override
    public void initPresenter() {
        presenter = new PicBookPagePresenter(this);
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pic_book_listen);
        rvPages = findViewById(R.id.rv_listen_pages);
        setToolbarTitle(getIntent().getStringExtra("picBookTitle"));
        rvPages.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The snap helper settles every fling on one whole page, so the list behaves like a pager.
        new PagerSnapHelper().attachToRecyclerView(rvPages);
        ListenPicBookAdapter adapter = new ListenPicBookAdapter(this, pages);
        adapter.setOnItemClickListener((a, view, position) -> play(pages.get(position).getAudioUrl()));
        rvPages.setAdapter(adapter);
        // A missing bookNumber extra falls back to 0 and is sent unchanged.
        presenter.loadPicBookPages(getIntent().getLongExtra("bookNumber", 0));
    }

    @Override
    public void showPicBookPages(List<PicBookPage> picBookPageList) {
        // Only itemType 1 entries are kept, appended after any pages already present.
        for (PicBookPage page : picBookPageList) {
            if (page.getItemType() == 1) pages.add(page); // not the cover
        }
        rvPages.getAdapter().notifyDataSetChanged();
    }

    private void play(String url) {
        // Releasing the previous player first stops any audio still playing, so taps never
        // overlap. For example, tapping page 3 during page 2's audio cuts page 2 off.
        if (player != null) player.release();
        player = new MediaPlayer();
        try {
            player.setDataSource(url);
            // start runs only once preparation finishes. prepareAsync returns at once, so the UI
            // thread does not wait for the source to load.
            player.setOnPreparedListener(MediaPlayer::start);
            player.prepareAsync();
        } catch (IOException e) {
            // Only a failing setDataSource reaches this branch. The player stays assigned and is
            // released by the next tap or by onDestroy.
            showError("播放失败");
        }
    }

    @Override
    protected void onDestroy() {
        if (player != null) player.release();
        super.onDestroy();
    }
}
