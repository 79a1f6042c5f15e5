/*
 * Loads images into views through Glide, always bound to the application context from
 * SampleApplicationLike rather than to an activity. getInstance lazily creates one shared
 * instance. Its constructor builds a Glide request chain for Uri sources with source-level disk
 * caching. setImage starts a separate load on each call.
 */
package com.dralenex.test.utils.ImageLoad.impl;

import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.StreamEncoder;
import com.bumptech.glide.load.model.stream.StreamUriLoader;
import com.dralenex.test.SampleApplicationLike;
import com.dralenex.test.utils.ImageLoad.ImageLoad;

import java.io.InputStream;

public class GlideImageLoad implements ImageLoad {
    public static GlideImageLoad imageLoad;
    private GlideImageLoad (){
        Glide.with(SampleApplicationLike.getInstance().getApplication())
                .using(new StreamUriLoader(SampleApplicationLike.getInstance().getApplication()), InputStream.class)
                .from(Uri.class)
                .as(BitmapFactory.Options.class)
                .sourceEncoder(new StreamEncoder())
                .diskCacheStrategy(DiskCacheStrategy.SOURCE);
    }

    /**
     * Creates the instance on first call; later calls return the same object.
     */
    public static GlideImageLoad getInstance(){
        if(imageLoad == null){
            imageLoad = new GlideImageLoad();
        }
        return imageLoad;
    }

    @Override
    public void setImage(String url, ImageView imageView) {
        // centerCrop scales the image to fill the view and trims whatever overflows.
        Glide.with(SampleApplicationLike.getInstance().getApplication()).
                load(url).centerCrop().into(imageView);
    }
}
