/*
 * The banner library calls displayImage once per item. The path goes as it is to Glide's
 * load(Object), so its runtime type decides how Glide fetches it.
 */
package com.talvitia.mongo.others;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * Loads each banner image with Glide.
 */
public class GlideImageLoaderForBanner extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}
