/*
 * Spaces cartoon rows apart by giving each an 8 dp bottom offset, converted on every call.
 */
package com.talvitia.mongo.widget.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.talvitia.mongo.util.DensityUtils;

/**
 * A gap below every cartoon row but the last.
 */
public class CartoonListItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // state.getItemCount() counts every item, so with 5 items, positions 0 to 3 get the gap
        // and position 4 does not.
        if (parent.getChildAdapterPosition(view) < state.getItemCount() - 1) {
            outRect.bottom = DensityUtils.dpToPx(8);
        }
    }
}
