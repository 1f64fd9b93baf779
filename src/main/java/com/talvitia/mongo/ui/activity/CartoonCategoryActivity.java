/*
 * Shows cartoon albums in a two-column grid. Each album becomes a full-width header row followed
 * by at most two cartoon cells, and a map from album number to the album's full list backs the
 * header click. BaseActivity creates and attaches the CartoonCategoryPresenter inside
 * super.onCreate, the grid is built, and then the presenter is asked to load. It answers through
 * showCartoonCategories, which refills the shared cartoons list the adapter was given. Tapping a
 * cover opens the player, and tapping a header opens CartoonListActivity with that album's list.
 */
package com.talvitia.mongo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvitia.mongo.R;
import com.talvitia.mongo.adapter.CartoonCategoryAdapter;
import com.talvitia.mongo.base.BasePresenter;
import com.talvitia.mongo.base.contract.CartoonCategoryView;
import com.talvitia.mongo.model.VO.CartoonBean;
import com.talvitia.mongo.model.VO.CartoonCategoryVo;
import com.talvitia.mongo.presenter.CartoonCategoryPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CartoonCategoryActivity extends BaseActivity implements CartoonCategoryView {

    @Override
    public void initPresenter() {
        presenter = new CartoonCategoryPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cartoon_category);
        initViews();
        //首次加载数据
        presenter.loadCartoonCategories();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Nullable
    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    private void initViews() {
        setToolbarTitle("动画TV");

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        // showCartoonCategories refills this same cartoons list in place and then notifies the
        // adapter, so the field must not be reassigned to a new list.
        adapter = new CartoonCategoryAdapter(this, cartoons);
        mRecyclerView.setAdapter(adapter);
        adapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                // Type 1 rows are album headers and take both columns. Every other row takes one
                // column, so the two cartoons under a header sit side by side.
                if(adapter.getItemViewType(position) == 1) {
                    return 2;
                }
                return 1;
            }
        });
        //绑定按钮事件
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                CartoonBean cartoon;
                switch (view.getId()) {
                    case R.id.itemIv:
                        // The cover carries its cartoon under the tag_item tag, while the more
                        // button carries the album header in its plain tag. A missing tag ignores
                        // the click.
                        cartoon = (CartoonBean) view.getTag(R.id.tag_item);
                        if (cartoon != null) {
                            VideoPlayerActivity.start(CartoonCategoryActivity.this, cartoon);
                        }
                        break;
                    case R.id.llayout_body:
                        cartoon  = (CartoonBean) view.getTag();
                        if (cartoon != null) {
                            CartoonListActivity.start(CartoonCategoryActivity.this, cartoonsByAlbum.get(cartoon.getAlbumNumber()));
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void showCartoonCategories(List<CartoonCategoryVo> cartoonCategoryVos) {
        // The flat list is built first and swapped in only afterwards. Example: album A with five
        // cartoons and album B with a null list give header A, two A cartoons and header B, which
        // is four rows.
        List<CartoonBean> list = new ArrayList<>();
        for (CartoonCategoryVo vo : cartoonCategoryVos) {
            CartoonBean cartoon = new CartoonBean(1, vo.getAlbumTitle());
            cartoon.setAlbumNumber(vo.getAlbumNumber());
            list.add(cartoon);
            // A header is still added for an album with a null cartoon list, just with no cells
            // under it.
            if(vo.getCartoonList() == null) {
                continue;
            }
            // The i < 2 bound caps the cells per album at two. The rest are reachable only through
            // CartoonListActivity.
            for (int i = 0; i < vo.getCartoonList().size() && i < 2; i++) {
                CartoonBean cartoon2 = vo.getCartoonList().get(i);
                cartoon2.setItemType(2);
                list.add(cartoon2);
            }
        }
        cartoons.clear();
        cartoons.addAll(list);
        adapter.notifyDataSetChanged();
        // Every album is put, even one with a null list. A repeated album number keeps the later
        // list.
        for (CartoonCategoryVo vo : cartoonCategoryVos) {
            cartoonsByAlbum.put(vo.getAlbumNumber(), vo.getCartoonList());
        }
    }

    RecyclerView mRecyclerView;

    public static void start(Context context) {
        Intent intent = new Intent(context, CartoonCategoryActivity.class);
        context.startActivity(intent);
    }

    CartoonCategoryPresenter presenter;
    List<CartoonBean> cartoons = new ArrayList<>();
    /**
     * Filled by showCartoonCategories and read when a header is clicked, to hand that album's full
     * list to CartoonListActivity.
     */
    HashMap<Long, List<CartoonBean>> cartoonsByAlbum = new HashMap<>();
    private CartoonCategoryAdapter adapter;
}
