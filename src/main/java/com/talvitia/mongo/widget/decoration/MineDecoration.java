/*
 * Adds top offsets to Mine rows, reading the same list the adapter shows.
 */
package com.talvitia.mongo.widget.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.talvitia.mongo.model.model.UserInfo;
import com.talvitia.mongo.util.DensityUtils;

import java.util.List;

/** A gap before each group of Mine rows: a row without a bottom line ends its group. */
public class MineDecoration extends RecyclerView.ItemDecoration {
    /**
     * Must be the adapter's list, indexed by adapter position.
     */
    private final List<UserInfo> userInfos;

    public MineDecoration(List<UserInfo> userInfos) {
        this.userInfos = userInfos;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Row p gets 12 dp above it when row p-1 hides its bottom line, while rows 0 and 1 never
        // do; for example, if row 3 hides its line, row 4 moves down.
        if (position > 1 && !userInfos.get(position - 1).isBottomLineVisible()) {
            outRect.top = DensityUtils.dpToPx(12);
        }
    }
}
