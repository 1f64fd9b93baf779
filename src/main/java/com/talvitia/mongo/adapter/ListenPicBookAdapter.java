/*
 * Binds picture-book pages, each with an image and a text block that shows the page's paraphrase
 * while pressed and its original content otherwise.
 */
package com.talvitia.mongo.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.mongo.R;
import com.talvitia.mongo.model.VO.PicBookPage;
import com.talvitia.mongo.util.ImageLoader;

import java.util.List;

/**
 * 绘本阅读段落adapter
 */
public class ListenPicBookAdapter extends BaseQuickAdapter<PicBookPage, BaseViewHolder> {
    private Context context;
    public ListenPicBookAdapter(Context context, @Nullable List<PicBookPage> data) {
        super(R.layout.layout_picture_book_page, data);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PicBookPage item) {
        // 按下时显示释义，抬起或取消时恢复原文
        helper.getView(R.id.contentLayout).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_DOWN)
                    helper.setText(R.id.detailTv, item.getParaphrase());
                else if((event.getAction() == MotionEvent.ACTION_UP)||(event.getAction() == MotionEvent.ACTION_CANCEL))
                    helper.setText(R.id.detailTv, item.getContent());
                // Returning false leaves the event unconsumed, so the view's own touch handling
                // still runs.
                return false;
            }
        });
        ImageLoader.load(context, item.getImgUrl(), helper.getView(R.id.imgIv));
        // Resets the text to the content on each bind, so a recycled view does not keep a
        // paraphrase shown for another page.
        helper.setText(R.id.detailTv, item.getContent());
    }
}
