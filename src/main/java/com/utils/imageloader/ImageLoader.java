/*
 * Wraps Glide so callers can load a URL, file or drawable resource into an ImageView through one
 * shared instance from getImageLoader, with an error image shown when a load fails. Every loader
 * except the Context overload of showNetImage uses the application context, so those requests
 * follow the application lifecycle rather than a screen's.
 */
package com.utils.imageloader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.common.App;

import java.io.File;

public class ImageLoader {
    private static ImageLoader imageLoader;

    public static ImageLoader getImageLoader() {
        if (imageLoader == null) {
            imageLoader = new ImageLoader();
        }
        return imageLoader;
    }

    public void showNetImage(Context mContext, String url, ImageView imageView, int errorResID) {
        Glide.with(mContext)
                .load(url)
                .error(errorResID)
                .crossFade()
                .into(imageView);
    }

    public void showSdCardImage(File file, final ImageView imageView, int errorResID) {
        Glide.with(App.getContext())
                .load(file)
                .error(errorResID)
                .crossFade()
                .into(imageView);
    }

    public void showDrawableImage(int res, ImageView imageView) {
        Glide.with(App.getContext())
                .load(res)
                .crossFade()
                .into(imageView);
    }


    /**
     * The same resource is the placeholder while loading and the error image on failure.
     */
    public void showNetImage(String url, final ImageView imageView, int errorResID) {
        Glide.with(App.getContext())
                .load(url)
                .placeholder(errorResID)
                .error(errorResID)
                .crossFade()
                .into(imageView);
    }


	/*
     * 默认用物业logo的异常
	 */

    public void showNetImage(String url, final ImageView imageView) {
        // Falls back to the property logo both while loading and on failure.
        Glide.with(App.getContext())
                .load(url)
                .placeholder(R.drawable.property_logo)
                .error(R.drawable.property_logo)
                .crossFade()
                .into(imageView);
    }

    /**
     * Loads a local file path without a placeholder or cross-fade, showing the owner logo if the
     * file can't be loaded.
     */
    public void showPersonInfoLogo(String filePath,final ImageView l_owner_logo){
        File file=new File(filePath);
        Glide.with(App.getContext())
                .load(file)
                .error(R.drawable.person_center_owner_logo)
                .into(l_owner_logo);
    }

}
