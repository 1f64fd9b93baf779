/*
 * Shows song albums in a grid and opens the selected album's song list. onCreate connects the grid
 * to an adapter that shares the albums list, then asks the presenter for albums. The JSON reply
 * arrives in onDataLoaded, which fills that list and refreshes the grid. A clicked position
 * indexes that same list, so each cell maps to the album shown in it.
 */
package com.talvitia.mongo.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.talvitia.mongo.R;
import com.talvitia.mongo.adapter.SongAlbumAdapter;
import com.talvitia.mongo.base.BasePresenter;
import com.talvitia.mongo.model.model.SongAlbum;
import com.talvitia.mongo.presenter.ApiPresenter;
import com.talvitia.mongo.upgrade.DataView;
import com.talvitia.mongo.util.ClickUtils;

import java.util.ArrayList;
import java.util.List;

public class NurseryRhymesActivity extends BaseActivity implements DataView {

    ImageView iv_nursery_rhymes_back;
    GridView gv_nursery_rhymes;
    private ApiPresenter presenter;
    private final List<SongAlbum> albums = new ArrayList<>();
    private SongAlbumAdapter adapter;

    @Override
    public void initPresenter() {
        presenter = new ApiPresenter();
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nursery_rhymes);
        setToolbarTitle("儿歌");
        adapter = new SongAlbumAdapter(this, albums);
        gv_nursery_rhymes.setAdapter(adapter);
        // The album number is passed as the "albumNumber" extra. Title rows are never added to
        // albums, so a grid position points directly at the album in that cell.
        gv_nursery_rhymes.setOnItemClickListener((parent, view, position, id) -> startActivity(
                new Intent(this, NurseryRhymesListActivity.class).putExtra("albumNumber", albums.get(position).getNumber())));
        ClickUtils.setClickListener(v -> finish(), iv_nursery_rhymes_back);
        presenter.requestSongAlbums();
    }

    @Override
    public void onDataLoaded(int type, String data) {
        // The type argument is not consulted, and every reply is treated as an album list. A
        // non-zero code shows the reply's msg and leaves the grid as it was.
        JsonObject reply = new Gson().fromJson(data, JsonObject.class);
        if (reply.get("code").getAsInt() != 0) {
            showToast(reply.get("msg").getAsString());
            return;
        }
        // title rows (itemType 1) have no place in the grid
        for (JsonElement album : reply.getAsJsonArray("data")) {
            // Each remaining entry is appended to what the list already holds. For example, a data
            // array of one title row and three albums adds three cells.
            if (album.getAsJsonObject().get("itemType").getAsInt() != 1) albums.add(new Gson().fromJson(album, SongAlbum.class));
        }
        adapter.notifyDataSetChanged();
    }
}
