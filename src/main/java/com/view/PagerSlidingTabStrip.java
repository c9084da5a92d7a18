/*
 * Adds nothing to the library tab strip it extends; each constructor passes straight through,
 * giving the same widget a name in this package.
 */
package com.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 与 ViewPager 联动的标签栏，由 com.astuetz:pagerslidingtabstrip 完成
 */
public class PagerSlidingTabStrip extends com.astuetz.PagerSlidingTabStrip {

    public PagerSlidingTabStrip(Context context) {
        super(context);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
