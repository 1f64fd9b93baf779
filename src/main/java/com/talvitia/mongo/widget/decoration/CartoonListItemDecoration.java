package com.talvitia.mongo.widget.decoration;

import android.support.v7.widget.RecyclerView;

public class CartoonListItemDecoration extends RecyclerView.ItemDecoration {
}
