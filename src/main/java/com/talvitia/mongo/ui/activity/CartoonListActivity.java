/*
 * Lists one album's cartoons vertically and opens the video player when a cover is tapped. The
 * list arrives as a Serializable intent extra under the key cartoon_list, which start writes and
 * initViews reads. There is no presenter, so BaseActivity attaches nothing.
 */
package com.talvitia.mongo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvitia.mongo.R;
import com.talvitia.mongo.adapter.CartoonListAdapter;
import com.talvitia.mongo.base.BasePresenter;
import com.talvitia.mongo.model.VO.CartoonBean;
import com.talvitia.mongo.widget.decoration.CartoonListItemDecoration;

import java.io.Serializable;
import java.util.List;

public class CartoonListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cartoon_list);
        initViews();
    }

    @Override
    public void initPresenter() {

    }

    private void initViews() {
        setToolbarTitle("动画TV");

        // A missing extra leaves cartoons null, and that null list is what the adapter receives.
        cartoons = (List<CartoonBean>) getIntent().getSerializableExtra("cartoon_list");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new CartoonListItemDecoration());
        adapter = new CartoonListAdapter(this, R.layout.item_cartoon_list, cartoons);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                CartoonBean cartoon;
                switch (view.getId()) {
                    // Only the iv_itemCover child reacts. A null tag_item tag ignores the click.
                    case R.id.iv_itemCover:
                        cartoon = (CartoonBean) view.getTag(R.id.tag_item);
                        if (cartoon != null) {
                            // The tag_item tag holds the cover's CartoonBean, which is handed to
                            // VideoPlayerActivity.
                            VideoPlayerActivity.start(CartoonListActivity.this, cartoon);
                        }
                        break;
                }
            }
        });
    }

    RecyclerView mRecyclerView;
    private CartoonListAdapter adapter;

    public static void start(Context context, List<CartoonBean> cartoons) {
        Intent intent = new Intent(context, CartoonListActivity.class);
        // The cast works only if the List's runtime class is Serializable, such as ArrayList. Any
        // other class throws ClassCastException here.
        intent.putExtra("cartoon_list", (Serializable) cartoons);
        context.startActivity(intent);
    }

    private List<CartoonBean> cartoons;

    @Nullable
    @Override
    public BasePresenter getPresenter() {
        return null;
    }
}
