package com.talvitia.mongo.widget.decoration;

import android.support.v7.widget.RecyclerView;

import com.talvitia.mongo.model.model.UserInfo;

import java.util.List;

public class MineDecoration extends RecyclerView.ItemDecoration {

    public MineDecoration(List<UserInfo> userInfos) {
    }
}
