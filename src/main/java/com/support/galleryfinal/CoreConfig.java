/*
 * Immutable global settings for the photo picker, built through Builder and passed to
 * GalleryFinal.init. The Builder constructor takes the three required values. The function config,
 * scroll listener and no-animation switch are optional and default to null or false. GalleryFinal
 * reads the context and default function config; GalleryFinal and PhotoActionActivity both read
 * the no-animation switch.
 */
package com.support.galleryfinal;

import android.content.Context;
import android.widget.AbsListView;

/**
 * GalleryFinal 的全局设置
 */
public class CoreConfig {
    private final Context context;
    private final ImageLoader imageLoader;
    private final ThemeConfig themeConfig;
    private final FunctionConfig functionConfig;
    private final AbsListView.OnScrollListener pauseOnScrollListener;
    private final boolean noAnimcation;

    private CoreConfig(Builder builder) {
        context = builder.context;
        imageLoader = builder.imageLoader;
        themeConfig = builder.themeConfig;
        functionConfig = builder.functionConfig;
        pauseOnScrollListener = builder.pauseOnScrollListener;
        noAnimcation = builder.noAnimcation;
    }

    /**
     * Used to start PhotoActionActivity; when it is not an Activity, GalleryFinal adds
     * FLAG_ACTIVITY_NEW_TASK.
     */
    Context getContext() {
        return context;
    }

    /**
     * Fallback when a caller opens the picker with a null FunctionConfig; it is itself null if
     * setFunctionConfig was never called.
     */
    FunctionConfig getFunctionConfig() {
        return functionConfig;
    }

    /**
     * When true, both opening and closing PhotoActionActivity skip the transition animation.
     */
    boolean isNoAnimcation() {
        return noAnimcation;
    }

    public static class Builder {
        private final Context context;
        private final ImageLoader imageLoader;
        private final ThemeConfig themeConfig;
        private FunctionConfig functionConfig;
        private AbsListView.OnScrollListener pauseOnScrollListener;
        private boolean noAnimcation;

        public Builder(Context context, ImageLoader imageLoader, ThemeConfig themeConfig) {
            this.context = context;
            this.imageLoader = imageLoader;
            this.themeConfig = themeConfig;
        }

        public Builder setFunctionConfig(FunctionConfig functionConfig) {
            this.functionConfig = functionConfig;
            return this;
        }

        public Builder setPauseOnScrollListener(AbsListView.OnScrollListener pauseOnScrollListener) {
            this.pauseOnScrollListener = pauseOnScrollListener;
            return this;
        }

        public Builder setNoAnimcation(boolean noAnimcation) {
            this.noAnimcation = noAnimcation;
            return this;
        }

        public CoreConfig build() {
            return new CoreConfig(this);
        }
    }
}
