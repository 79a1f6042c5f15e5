/*
 * Loads an image from a path into an ImageView through Glide, centre-cropped and cached on disk
 * with DiskCacheStrategy.ALL. The second overload also shows a drawable while loading and when
 * loading fails.
 */
package com.dralenex.test.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class ImageLoadUtils {
    public static void setImage(Context context, String path, ImageView iv) {
        Glide.with(context)
                .load(path)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(iv);
    }

    /**
     * The one resource id in type serves as both the placeholder and the error image.
     */
    public static void setImage(Context context, String path, ImageView iv, int type) {
        Glide.with(context)
                .load(path)
                .centerCrop()
                .error(type)
                .placeholder(type)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(iv);
    }
}
