// Stand-in for EasyRecyclerView 4.x (not served here): a view holder inflated from a layout, given its item by
// setData on bind.
package com.jude.easyrecyclerview.adapter;

import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    public BaseViewHolder(ViewGroup parent, @LayoutRes int res) {
        super(LayoutInflater.from(parent.getContext()).inflate(res, parent, false));
    }

    public void setData(T data) {
    }

    protected <V extends View> V $(@IdRes int id) {
        return itemView.findViewById(id);
    }
}
