/*
 * Gives the gallery picker an image loader backed by Glide, which loads each path at the requested
 * width and height.
 */
package com.utils.photo;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.support.galleryfinal.ImageLoader;

/**
 * 用 Glide 给 GalleryFinal 显示照片
 */
public class GlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(Context context, String path, ImageView imageView, int width, int height) {
        // Disk caching is turned off, so every display loads the image from its source again.
        Glide.with(context)
                .load(path)
                .override(width, height)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageView);
    }
}
