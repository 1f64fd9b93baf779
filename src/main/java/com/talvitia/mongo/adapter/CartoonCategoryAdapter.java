/*
 * Renders a cartoon category list that mixes title rows (type 1) and cover rows (type 2), and tags
 * each clickable view with its bound item so click handlers can get it back.
 */
package com.talvitia.mongo.adapter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.mongo.R;
import com.talvitia.mongo.model.VO.CartoonBean;
import com.talvitia.mongo.util.ImageLoader;

import java.util.List;

/**
 * 动画 一级分类adapter
 */
public class CartoonCategoryAdapter extends BaseMultiItemQuickAdapter<CartoonBean, BaseViewHolder> {
    private Context context;

    public CartoonCategoryAdapter(Context context, List<CartoonBean> data) {
        super(data);
        this.context = context;
        addItemType(1, R.layout.layout_cartoon_category_title);
        addItemType(2, R.layout.layout_cartoon_category_body);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CartoonBean item) {
        // The switch uses the item's own type, the same value the base adapter used to pick the
        // layout, so each case fills the views of the layout registered for it in the constructor.
        switch (item.getItemType()) {
            case 1://标题
                helper.addOnClickListener(R.id.llayout_body);
                // Set as the plain tag, so handlers read it with getTag(), unlike cover rows,
                // which use the keyed tag R.id.tag_item.
                helper.getView(R.id.llayout_body).setTag(item);
                helper.setText(R.id.itemTv, item.getLabel());
                break;
            case 2://封面
                helper.addOnClickListener(R.id.itemIv);
                helper.getView(R.id.itemIv).setTag(R.id.tag_item, item);
                ImageLoader.load(context,item.getCoverUrl(), helper.getView(R.id.itemIv));
                break;
            default:
                break;
        }
    }
}
