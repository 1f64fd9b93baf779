/*
 * Binds songs into a dialog list, showing title and duration, and styles each row one way while
 * its song is playing and another way when it is not.
 */
package com.talvitia.mongo.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.mongo.R;
import com.talvitia.mongo.model.VO.Song;
import com.talvitia.mongo.util.TimeUtils;

import java.util.List;

public class DialogSongListAdapter  extends BaseQuickAdapter<Song, BaseViewHolder> {
    private Context context;
    public DialogSongListAdapter(int layoutResId, @Nullable List<Song> data,Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Song item) {
        // 该item有两个状态：1，正在播放 2，非播放。两个状态下的UI不同
        helper.setText(R.id.tv_itemSongName,item.getTitle());
        // The duration string is parsed as an int and multiplied by 1000 before formatting, so a
        // null or non-numeric value throws NumberFormatException here.
        helper.setText(R.id.tv_songDuration, TimeUtils.format(Integer.parseInt(item.getDuration())*1000));
        if (item.getPlaying())//正在播放
        {
            // Both branches set the number view and both text colors, so a recycled row never
            // keeps the style of the song it showed before; the playing row uses the theme color.
            helper.setGone(R.id.iv_itemNumber, true);
            helper.setTextColor(R.id.tv_itemSongName, context.getResources().getColor(R.color.theme));//文字需要更改
            helper.setTextColor(R.id.tv_songDuration, context.getResources().getColor(R.color.theme));//文字需要更改

        }else
        {
            helper.setGone(R.id.iv_itemNumber, false);
            helper.setTextColor(R.id.tv_itemSongName, context.getResources().getColor(R.color.theme_text));//文字需要更改
            helper.setTextColor(R.id.tv_songDuration, context.getResources().getColor(R.color.theme_text));//文字需要更改
        }

    }
}
