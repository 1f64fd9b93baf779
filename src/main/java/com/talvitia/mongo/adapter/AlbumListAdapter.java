/*
 * Binds albums into a mixed list where type 1 items show as a group header and type 2 items as an
 * image grid cell with a title.
 */
package com.talvitia.mongo.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.mongo.R;
import com.talvitia.mongo.model.VO.AlbumListVo;

import java.util.List;

public class AlbumListAdapter extends BaseMultiItemQuickAdapter<AlbumListVo.Album, BaseViewHolder> {
    public AlbumListAdapter(List<AlbumListVo.Album> data, Context context) {
        super(data);
        // Stored in the base adapter's context field, which convert later hands to Glide for
        // loading thumbnails.
        mContext = context;
        addItemType(2, R.layout.home_grid_item);//列表
        addItemType(1, R.layout.home_group_item);//标题
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, AlbumListVo.Album item) {
        if (item.getItemType() == 1) {
            // Header rows register only the "more" button for the adapter's child-click callback
            // and set no text from the item.
            helper.addOnClickListener(R.id.group_more);

        } else if (item.getItemType() == 2) {
            helper.addOnClickListener(R.id.iv_imageView);
            helper.setText(R.id.granInfo, item.getTitle());

            Glide.with(mContext).load(item.getThumbUrl()).into((ImageView) helper.getView(R.id.iv_imageView));
        }
    }
}
