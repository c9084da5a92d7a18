/*
 * Reads the screen height in pixels from the activity's default display once, when it is built,
 * and returns that same value afterwards.
 */
package com.widget.wheel;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸
 */
public class ScreenInfo {

    private int height;

    public ScreenInfo(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        height = metrics.heightPixels;
    }

    /**
     * Screen height in pixels.
     */
    public int getHeight() {
        return height;
    }
}
