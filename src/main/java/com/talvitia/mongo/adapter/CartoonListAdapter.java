/*
 * Binds cartoon entries into a single-layout list, showing cover, title, a shortened play count
 * and a formatted duration, and tags the cover with its item for click handling.
 */
package com.talvitia.mongo.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.mongo.R;
import com.talvitia.mongo.model.VO.CartoonBean;
import com.talvitia.mongo.util.ImageLoader;
import com.talvitia.mongo.util.TimeUtils;

import java.util.List;

public class CartoonListAdapter extends BaseQuickAdapter<CartoonBean, BaseViewHolder> {

    private Context context;

    public CartoonListAdapter(Context context, int layoutResId, @Nullable List<CartoonBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    /**
     * 格式化数量
     * @return 播放数量 0-9999   x.x万
     */
    private String formatCount(int viewCount) {
        // Counts under 10000 are shown as plain digits, so 9999 stays "9999".
        if (viewCount < 10000) {
            return Integer.toString(viewCount);
        } else {
            // Larger counts are divided by 10000 and printed with one decimal: 12345 becomes
            // 1.2345 and prints as "1.2万", and 10000 prints as "1.0万".
            return String.format("%.1f万",viewCount/10000.0);//这里保留以为小数
        }
    }
    @Override
    protected void convert(@NonNull BaseViewHolder helper, CartoonBean item) {
        helper.addOnClickListener(R.id.iv_itemCover);
        // The keyed tag lets the click handler fetch the bound item with getTag(R.id.tag_item).
        helper.getView(R.id.iv_itemCover).setTag(R.id.tag_item,item);
        ImageLoader.load(context,item.getCoverUrl(), helper.getView(R.id.iv_itemCover));
        helper.setText(R.id.tv_itemTitle,item.getTitle())
                .setText(R.id.tv_itemPlayCount,formatCount(item.getViewCount()))
                .setText(R.id.tv_itemDuration, TimeUtils.format(item.getDuration()));

    }
}
