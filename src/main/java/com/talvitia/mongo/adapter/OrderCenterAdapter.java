/*
 * Binds Order records into an item_order_center row, one per record, showing the title, price,
 * number and create time.
 */
package com.talvitia.mongo.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.talvitia.mongo.R;
import com.talvitia.mongo.model.model.Order;

public class OrderCenterAdapter extends RecyclerArrayAdapter<Order> {

    public OrderCenterAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Each view type gets a new anonymous holder. All four fields are strings, and setData
        // places them on the TextViews exactly as they came, with no formatting or conversion.
        return new BaseViewHolder<Order>(parent, R.layout.item_order_center) {
            @Override
            public void setData(Order order) {
                this.<TextView>$(R.id.tv_order_title).setText(order.getTitle());
                this.<TextView>$(R.id.tv_order_price).setText(order.getPrice());
                this.<TextView>$(R.id.tv_order_number).setText(order.getNumber());
                this.<TextView>$(R.id.tv_order_time).setText(order.getCreateTime());
            }
        };
    }
}
