package com.talvitia.mongo.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.talvitia.mongo.model.model.NurseryRhymes;

public class ERNurseryRhymesAdapter extends RecyclerArrayAdapter<NurseryRhymes> {

    public ERNurseryRhymesAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }
}
