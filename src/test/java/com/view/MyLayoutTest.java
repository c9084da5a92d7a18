/*
 * Lays out MyLayout under Robolectric with three 200×50 children at an exact width of 450. It
 * checks that children run left to right and that a child which would pass the width starts a new
 * row.
 */
package com.view;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MyLayoutTest {

    @Test
    public void childrenThatDoNotFitTheRowWrapToTheNext() {
        MyLayout layout = new MyLayout(RuntimeEnvironment.getApplication());
        for (int i = 0; i < 3; i++) {
            layout.addView(new View(layout.getContext()), new ViewGroup.LayoutParams(200, 50));
        }
        layout.measure(View.MeasureSpec.makeMeasureSpec(450, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        layout.layout(0, 0, 450, layout.getMeasuredHeight());

        // Two children fit (200 + 200 = 400), but a third would end at 600 > 450. It therefore
        // starts row two at top 50, which makes the height 100.
        assertEquals(100, layout.getMeasuredHeight());
        assertEquals(200, layout.getChildAt(1).getLeft());
        assertEquals(0, layout.getChildAt(1).getTop());
        assertEquals(0, layout.getChildAt(2).getLeft());
        assertEquals(50, layout.getChildAt(2).getTop());
    }
}
