/*
 * Shows nursery rhyme records in a RecyclerArrayAdapter list. Each record gets an
 * item_nursery_rhymes row with its title and a formatted duration.
 */
package com.talvitia.mongo.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.talvitia.mongo.R;
import com.talvitia.mongo.model.model.NurseryRhymes;
import com.talvitia.mongo.util.TimeUtils;

public class ERNurseryRhymesAdapter extends RecyclerArrayAdapter<NurseryRhymes> {

    public ERNurseryRhymesAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new RhymeHolder(parent);
    }

    /**
     * setData multiplies the duration string by 1000 before passing it to TimeUtils.format, so
     * "125" becomes 125000. A null or non-numeric duration makes Long.parseLong throw
     * NumberFormatException, and that row fails to bind.
     */
    static class RhymeHolder extends BaseViewHolder<NurseryRhymes> {
        RhymeHolder(ViewGroup parent) {
            super(parent, R.layout.item_nursery_rhymes);
        }

        // duration: seconds
        @Override
        public void setData(NurseryRhymes item) {
            ((TextView) $(R.id.tv_rhyme_title)).setText(item.getTitle());
            ((TextView) $(R.id.tv_rhyme_duration)).setText(TimeUtils.format(Long.parseLong(item.getDuration()) * 1000));
        }
    }
}
