/*
 * Glide shortcuts that load an image URL into an ImageView, with the request tied to the given
 * context's lifecycle.
 */
package com.talvitia.mongo.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class ImageLoader {
    public static void load(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void load(Context context, String url, ImageView imageView, int placeholder) {
        // placeholder is a drawable resource id, shown until the image arrives.
        Glide.with(context).load(url).apply(RequestOptions.placeholderOf(placeholder)).into(imageView);
    }
}
