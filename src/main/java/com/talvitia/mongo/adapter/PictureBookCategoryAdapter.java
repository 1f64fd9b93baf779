/*
 * Renders a picture-book category list where type 1 rows show a label and type 2 rows show a
 * clickable cover loaded with Glide.
 */
package com.talvitia.mongo.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.mongo.R;
import com.talvitia.mongo.model.VO.PicBookInfo;

import java.util.List;

/**
 * 绘本一级分类adapter
 */
public class PictureBookCategoryAdapter extends BaseMultiItemQuickAdapter<PicBookInfo, BaseViewHolder> {
    private Context context;
    public PictureBookCategoryAdapter(Context context, List<PicBookInfo> data) {
        super(data);

        this.context = context;
        addItemType(1, R.layout.layout_picture_book_category_title);
        addItemType(2, R.layout.layout_picture_book_category_body);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PicBookInfo item) {
        // Switches on the item's own type, which matches the layout the base adapter chose for it
        // from the constructor's mappings.
        switch (item.getItemType())
        {
            case 2://封面
                helper.addOnClickListener(R.id.iv_picBookCover);
                // The cover request is set up to cache both the original data and the decoded
                // image on disk and to ask for a thumbnail at 0.2 of the full size, then loaded
                // into the cover view.
                RequestOptions options = new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                RequestBuilder<Drawable> drawableTypeRequest = Glide.with(context).load(item.getThumbUrl());
                drawableTypeRequest.apply(options);
                drawableTypeRequest.thumbnail(0.2f);
                drawableTypeRequest.into(((ImageView) helper.getView(R.id.iv_picBookCover)));

                break;
            case 1://标题
                // Title rows only set the label text and register no click listener.
                helper.setText(R.id.tv_picBookLabel, item.getLabel());
                break;
            default:
                break;
        }
    }
}
