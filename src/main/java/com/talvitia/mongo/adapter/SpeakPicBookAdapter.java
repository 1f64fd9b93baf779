/*
 * Binds a PicBook's pages to two row kinds in a multi-type quick adapter. Type 2 rows use the
 * cover layout and show only an image; type 1 rows use the speak-page layout with an illustration
 * and an instruction text. convert picks the branch from getItemType. On a type 1 row it also puts
 * a touch listener on the speak icon that swaps the instruction text between paraphrase and
 * content.
 */
package com.talvitia.mongo.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.mongo.R;
import com.talvitia.mongo.model.VO.PicBookPage;
import com.talvitia.mongo.util.ImageLoader;

import java.util.List;

public class SpeakPicBookAdapter extends BaseMultiItemQuickAdapter<PicBookPage, BaseViewHolder> {
    private Context context;
    public SpeakPicBookAdapter(Context context,@Nullable List<PicBookPage> data) {
        super(data);
        // The numbers 1 and 2 are the values convert checks against getItemType, so each needs its
        // layout registered here.
        addItemType(2, R.layout.item_cover);
        addItemType(1, R.layout.item_speak_page);
        this.context=context;
    }

    @Override
    protected void convert(@NonNull final BaseViewHolder holder, final PicBookPage item) {
        if (1 == item.getItemType()) {
            // shows the paraphrase while pressed, the content otherwise
            holder.getView(R.id.iv_speak)
                    .setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View view, MotionEvent motionEvent) {
                            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                                holder.setText(R.id.tv_instruction, item.getParaphrase());
                            } else if ((motionEvent.getAction() == MotionEvent.ACTION_UP) || (motionEvent.getAction() == MotionEvent.ACTION_CANCEL)) {
                                holder.setText(R.id.tv_instruction, item.getContent());
                            }
                            // Returning false leaves the touch event unconsumed, so the view's own
                            // click and press handling still runs.
                            return false;
                        }
                    });
            ImageLoader.load(context, item.getImgUrl(), holder.getView(R.id.iv_illu));
            // Binding resets the text to the content, so a reused row does not keep the previous
            // page's text.
            holder.setText(R.id.tv_instruction, item.getContent());
        } else if (2 == item.getItemType()) {
            ImageLoader.load(context, item.getImgUrl(), holder.getView(R.id.iv_cover));
        }
    }
}
