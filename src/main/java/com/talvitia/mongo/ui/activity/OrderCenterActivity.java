package com.talvitia.mongo.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.talvitia.mongo.R;
import com.talvitia.mongo.adapter.OrderCenterAdapter;
import com.talvitia.mongo.base.BasePresenter;
import com.talvitia.mongo.presenter.ApiPresenter;
import com.talvitia.mongo.upgrade.DataView;
import com.talvitia.mongo.model.model.Order;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Order list screen. Rows are added only after the presenter's order request answers.
 */
public class OrderCenterActivity extends BaseActivity implements DataView, View.OnClickListener {

    EasyRecyclerView erv_order_center;
    ImageView iv_order_center_back;
    private String TAG = OrderCenterActivity.class.getSimpleName();

    private OrderCenterAdapter adapter;

    private Context context;

    ApiPresenter presenter;

    private List<Order> orders=new ArrayList<>();

    @Override
    public void initPresenter() {
        presenter =new ApiPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_center);
        ButterKnife.bind(this);
        context = this;
        initListeners();
    }

    @Override
    public BasePresenter setupBeforeCreate() {
        return presenter;
    }

    /**
     * Every response triggers loadOrders(), whatever its reqId or content. The data itself is only
     * logged.
     */
    @Override
    public void onDataLoaded(int reqId, String data) {
        Log.e(TAG,"data" + data);
        loadOrders();
    }



    private void initListeners() {
        iv_order_center_back.setOnClickListener(this);
        initRecyclerView();
    }

    private void initRecyclerView() {
        erv_order_center.setLayoutManager(new LinearLayoutManager(context));
        adapter = new OrderCenterAdapter(context);
        erv_order_center.setAdapterWithProgress(adapter);
        adapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        Log.e(TAG,"上拉加载更多");
                    }
                }, 2000);
            }
        });
        adapter.b(R.layout.view_nomore);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

            }
        });

        // The request goes out after the adapter exists, because the response handler adds rows to
        // it.
        presenter.requestOrders("");
    }

    // Fills the list with empty placeholder orders.
    private void loadOrders(){
        orders.add(new Order());
        orders.add(new Order());
        orders.add(new Order());
        orders.add(new Order());
        orders.add(new Order());

        // orders is never cleared, so each response appends the whole list again. After two
        // responses the adapter holds 5 + 10 = 15 rows.
        adapter.addAll(orders);

        // Below 20 accumulated orders this branch runs. With 5 per response it runs for the first
        // three responses (5, 10, 15) and not at 20.
        if (orders.size()<20){
            adapter.f();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_order_center_back:
                this.finish();

                break;
        }
    }
}
