// Stand-in for EasyRecyclerView 4.x (not served here): a RecyclerView adapter over a growing list, with a
// "more" footer that asks for the next page when reached and a "no more" footer after stopMore().
package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    private static final int TYPE_MORE = -1, TYPE_NO_MORE = -2;
    private final List<T> items = new ArrayList<>();
    private int moreRes, noMoreRes;
    private boolean noMore;
    private OnLoadMoreListener moreListener;
    private OnItemClickListener itemClick;

    /**
     * The context is ignored; the library keeps it for getContext().
     */
    public RecyclerArrayAdapter(Context context) {
    }

    public abstract BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType);

    public void addAll(Collection<? extends T> collection) {
        items.addAll(collection);
        // The library notifies only the inserted range; this redraws everything.
        notifyDataSetChanged();
    }

    /** The footer layout shown after stopMore() */
    public void setNoMore(int res) {
        noMoreRes = res;
        notifyDataSetChanged();
    }

    public void setMore(int res, OnLoadMoreListener listener) {
        moreRes = res;
        moreListener = listener;
        notifyDataSetChanged();
    }

    /** No further pages: shows the no-more footer */
    public void stopMore() {
        noMore = true;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClick = listener;
    }

    private int footerType() {
        if (items.isEmpty()) return 0;
        if (noMore) return noMoreRes != 0 ? TYPE_NO_MORE : 0;
        return moreRes != 0 ? TYPE_MORE : 0;
    }

    @Override
    public int getItemCount() {
        return items.size() + (footerType() != 0 ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position < items.size() ? 0 : footerType();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_MORE || viewType == TYPE_NO_MORE)
            return new BaseViewHolder(parent, viewType == TYPE_MORE ? moreRes : noMoreRes);
        BaseViewHolder holder = OnCreateViewHolder(parent, viewType);
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (itemClick != null && pos != RecyclerView.NO_POSITION && pos < items.size()) itemClick.onItemClick(pos);
        });
        return holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (position < items.size()) holder.setData(items.get(position));
        else if (getItemViewType(position) == TYPE_MORE && moreListener != null) holder.itemView.post(moreListener::onLoadMore);
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
