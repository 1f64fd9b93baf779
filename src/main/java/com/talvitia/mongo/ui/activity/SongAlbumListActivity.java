/*
 * Shows song albums in a three-column grid and opens the music screen for a tapped album cover.
 * The list view is created in code and used as the whole content view. The presenter's album list
 * arrives in showAlbumList, which builds a new adapter from it each time.
 */
package com.talvitia.mongo.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.talvitia.mongo.R;
import com.talvitia.mongo.adapter.AlbumListAdapter;
import com.talvitia.mongo.base.BasePresenter;
import com.talvitia.mongo.base.contract.AlbumListView;
import com.talvitia.mongo.model.VO.AlbumListVo;
import com.talvitia.mongo.presenter.AlbumListPresenter;

import java.util.List;

public class SongAlbumListActivity extends BaseActivity implements AlbumListView {

    RecyclerView rvAlbumList;
    private AlbumListPresenter presenter;

    @Override
    public void initPresenter() {
        presenter = new AlbumListPresenter(this);
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(rvAlbumList = new RecyclerView(this));
        setToolbarTitle("儿歌专辑");
        rvAlbumList.setLayoutManager(new GridLayoutManager(this, 3));
        presenter.loadAlbums();
    }

    @Override
    public void showAlbumList(List<AlbumListVo.Album> albumList) {
        AlbumListAdapter adapter = new AlbumListAdapter(albumList, this);
        // Rows with itemType 1 span all three columns as a full-width row; every other album takes
        // one cell.
        adapter.setSpanSizeLookup((grid, position) -> albumList.get(position).getItemType() == 1 ? 3 : 1);
        adapter.setOnItemChildClickListener((a, view, position) -> {
            if (view.getId() == R.id.iv_imageView) {
                // The album number is passed as a string, with an empty second argument.
                MusicActivity.start(this, String.valueOf(albumList.get(position).getNumber()), "");
            }
        });
        rvAlbumList.setAdapter(adapter);
    }
}
