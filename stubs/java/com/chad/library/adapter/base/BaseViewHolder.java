// Stand-in for BaseRecyclerViewAdapterHelper (not served here): a view holder with the setters the adapters call,
// under the callers' names.
package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    BaseQuickAdapter adapter;

    public BaseViewHolder(View view) {
        super(view);
    }

    /** getView */
    public <V extends View> V a(int viewId) {
        return itemView.findViewById(viewId);
    }

    /** addOnClickListener: clicks on these children reach the adapter's OnItemChildClickListener. */
    public BaseViewHolder a(int... viewIds) {
        for (int id : viewIds) {
            View v = a(id);
            if (v != null) v.setOnClickListener(view -> {
                int pos = getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION && adapter != null && adapter.childClick != null)
                    adapter.childClick.onItemChildClick(adapter, view, pos);
            });
        }
        return this;
    }

    /** setText */
    public BaseViewHolder a(int viewId, CharSequence text) {
        ((TextView) a(viewId)).setText(text);
        return this;
    }

    /** setImageResource */
    public BaseViewHolder a(int viewId, int imageRes) {
        ((ImageView) a(viewId)).setImageResource(imageRes);
        return this;
    }

    /** setGone: VISIBLE or GONE */
    public BaseViewHolder a(int viewId, boolean visible) {
        a(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /** setText from a string resource */
    public BaseViewHolder b(int viewId, int stringRes) {
        ((TextView) a(viewId)).setText(stringRes);
        return this;
    }

    /** setVisible: VISIBLE or INVISIBLE */
    public BaseViewHolder b(int viewId, boolean visible) {
        a(viewId).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    /** setTextColor */
    public BaseViewHolder c(int viewId, int color) {
        ((TextView) a(viewId)).setTextColor(color);
        return this;
    }
}
