/*
 * Shows the songs of one album as a vertical list and opens the player for a tapped song. onCreate
 * reads the album number from the launching intent, then initViews builds the recycler view and
 * adapter and asks the presenter for that album's songs. The reply comes back in onDataLoaded,
 * which parses it on the UI thread, keeps the records in rhymes and adds them to the adapter. Item
 * clicks read rhymes by adapter position, so both must hold the same songs in the same order.
 */
package com.talvitia.mongo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.talvitia.mongo.R;
import com.talvitia.mongo.adapter.ERNurseryRhymesAdapter;
import com.talvitia.mongo.base.BasePresenter;
import com.talvitia.mongo.presenter.ApiPresenter;
import com.talvitia.mongo.upgrade.DataView;
import com.talvitia.mongo.util.JsonParser;
import com.talvitia.mongo.model.model.NurseryRhymes;
import com.talvitia.mongo.model.model.NurseryRhymesList;

import java.util.List;

public class NurseryRhymesListActivity extends BaseActivity implements DataView, View.OnClickListener {


    ImageView iv_nursery_rhymes_list_back;
    EasyRecyclerView erv_nursery_rhymes_list;
    ApiPresenter presenter;

    private ERNurseryRhymesAdapter adapter;

    private Context context;

    private long albumNumber;

    /**
     * Stays null until a reply with code 0 arrives; item clicks look songs up here by position.
     */
    private List<NurseryRhymes> rhymes;

    private String TAG = NurseryRhymesListActivity.class.getSimpleName();

    @Override
    public void initPresenter() {
        presenter =new ApiPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nursery_rhymes_list);
        ButterKnife.bind(this);
        context = this;

        Intent intent = getIntent();
        // Defaults to 0 when the extra is absent; the value is sent with the song request and
        // passed on to PlaySongActivity.
        albumNumber = intent.getLongExtra("albumNumber",0);
        Log.e(TAG,"ERRRTRTRT data albumNumber = " + albumNumber);
        initViews();
    }

    private void initViews() {
        erv_nursery_rhymes_list.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ERNurseryRhymesAdapter(context);
        erv_nursery_rhymes_list.setAdapterWithProgress(adapter);
        adapter.setNoMore(R.layout.view_nomore);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Log.e(TAG,"ERRRTRTRT data albumNumber 2 = " + albumNumber);
                Intent intent = new Intent(context, PlaySongActivity.class);
                intent.putExtra("albumNumber",albumNumber);
                // The clicked position indexes rhymes directly, which matches the adapter because
                // onDataLoaded adds exactly this list.
                intent.putExtra("songNumber",rhymes.get(position).getNumber());
                startActivity(intent);
            }
        });
        // Requested only after the adapter exists, since the reply is added to it.
        loadRhymes();
        iv_nursery_rhymes_list_back.setOnClickListener(this);
    }

    private void loadRhymes() {
        // The album number goes to the request as text, so album 12 is sent as "12".
        String album = String.valueOf(albumNumber);
        presenter.requestAlbumSongs("http://203.0.113.10:9091/course/service/song/albumSongList", album);
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_nursery_rhymes_list_back:
                this.finish();
                break;
        }
    }

    @Override
    public void onDataLoaded(int reqId, final String res) {
        // A null or empty reply is ignored and the list stays as it is.
        if (res == null || "".equals(res)) {
            return;
        }

        // Parsing and adapter changes run through runOnUiThread so the list's views are only
        // touched on the UI thread, whatever thread delivered the reply.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                NurseryRhymesList nurseryRhymesList = JsonParser.parseNurseryRhymesList(res);
                // Only code 0 is taken as success; any other code leaves the list unchanged.
                if (nurseryRhymesList.getCode() == 0) {
                    rhymes = nurseryRhymesList.getData().getRecords();
                    if (rhymes.size() > 0) {
                        adapter.addAll(rhymes);
                    }
                }
            }
        });
    }
}
