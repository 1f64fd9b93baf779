/*
 * Lists the user's orders from a single presenter request. onCreate binds the views and calls
 * initListeners, which sets the back button and builds the recycler view; that set-up ends by
 * calling requestOrders. The reply arrives in onDataLoaded as JSON carrying code, msg and
 * data.records. A nonzero code shows msg as a toast; otherwise the records become Order objects
 * and go to loadOrders, which feeds the same page to the orders field and the adapter and uses the
 * running count to decide whether the load-more footer stays.
 */
package com.talvitia.mongo.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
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

public class OrderCenterActivity extends BaseActivity implements DataView, View.OnClickListener {

    EasyRecyclerView erv_order_center;
    ImageView iv_order_center_back;
    private String TAG = OrderCenterActivity.class.getSimpleName();

    private OrderCenterAdapter adapter;

    private Context context;

    ApiPresenter presenter;

    /**
     * Holds every page received so far; its size, not the latest page's, decides whether stopMore
     * is called.
     */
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
    public BasePresenter getPresenter() {
        return presenter;
    }

    /**
     * A response's records go to loadOrders() as orders; a refusal shows its message.
     */
    @Override
    public void onDataLoaded(int reqId, String data) {
        Log.e(TAG,"data" + data);
        // Read first as a generic JsonObject so code, and msg on failure, can be checked before
        // the records are typed.
        JsonObject reply = new Gson().fromJson(data, JsonObject.class);
        if (reply.get("code").getAsInt() != 0) {
            showToast(reply.get("msg").getAsString());
            return;
        }
        // The anonymous TypeToken keeps the generic type List<Order> for Gson, so each record is
        // built as an Order rather than a generic map.
        loadOrders(new Gson().<List<Order>>fromJson(reply.getAsJsonObject("data").get("records"), new TypeToken<List<Order>>() { }.getType()));
    }



    private void initListeners() {
        iv_order_center_back.setOnClickListener(this);
        initRecyclerView();
    }

    private void initRecyclerView() {
        erv_order_center.setLayoutManager(new LinearLayoutManager(context));
        adapter = new OrderCenterAdapter(context);
        erv_order_center.setAdapterWithProgress(adapter);
        // The footer view_more is shown at the list end and triggers onLoadMore; this listener
        // only logs after a two-second Timer delay and issues no request.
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
        adapter.setNoMore(R.layout.view_nomore);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

            }
        });

        // Sent last, once the adapter exists, because the reply is added to it.
        presenter.requestOrders("");
    }

    // Adds a response's orders to the list and to the adapter.
    private void loadOrders(List<Order> page){
        // The page goes to both lists so the count and the shown items stay in step.
        orders.addAll(page);
        adapter.addAll(page);

        // Below 20 accumulated orders there is no further page.
        if (orders.size()<20){
            // For example, a first page of 7 orders removes the load-more footer at once, while a
            // first page of 20 leaves it in place.
            adapter.stopMore();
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
