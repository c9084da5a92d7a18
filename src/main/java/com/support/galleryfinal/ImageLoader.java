/*
 * Contract for showing a local or remote image in an ImageView at a given size.
 */
package com.support.galleryfinal;

import android.content.Context;
import android.widget.ImageView;

/**
 * 把照片（本地路径或网址）显示到 ImageView 上
 */
public interface ImageLoader {

    void displayImage(Context context, String path, ImageView imageView, int width, int height);
}
