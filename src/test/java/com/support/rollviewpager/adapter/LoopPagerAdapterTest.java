/*
 * Checks LoopPagerAdapter through a subclass whose getView shows items.get(position) and whose
 * getRealCount is the item count. With several items, the test expects a large looping page count,
 * with positions wrapped onto the items. It also expects the RollPagerView's ViewPager to be moved
 * near the middle, onto a page showing the first item. A single item gives a count of 1 and no
 * move.
 */
package com.support.rollviewpager.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.support.rollviewpager.RollPagerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoopPagerAdapterTest {

    static class Adapter extends LoopPagerAdapter {
        final List<String> items = new ArrayList<>();

        Adapter(RollPagerView view) {
            super(view);
        }

        @Override
        public View getView(ViewGroup container, int position) {
            TextView view = new TextView(container.getContext());
            view.setText(items.get(position));
            return view;
        }

        @Override
        public int getRealCount() {
            return items.size();
        }
    }

    private static String page(Adapter adapter, ViewGroup container, int position) {
        return ((TextView) adapter.instantiateItem(container, position)).getText().toString();
    }

    @Test
    public void pagesLoopOverTheItemsAndAChangeStartsAtTheFirstInTheMiddle() {
        Context context = RuntimeEnvironment.getApplication();
        RollPagerView rollPagerView = new RollPagerView(context, null);
        Adapter adapter = new Adapter(rollPagerView);
        rollPagerView.setAdapter(adapter);
        adapter.items.addAll(Arrays.asList("a", "b", "c"));
        // The items are filled after setAdapter, so the expected count and current position come
        // from this notifyDataSetChanged.
        adapter.notifyDataSetChanged();

        FrameLayout container = new FrameLayout(context);
        assertEquals(100000, adapter.getCount());
        assertEquals("a", page(adapter, container, 0));
        // 5 % 3 = 2 gives c, and 3001 % 3 = 1 gives b, so the superclass passes getView the
        // position reduced modulo the real count.
        assertEquals("c", page(adapter, container, 5));
        assertEquals("b", page(adapter, container, 3001));
        int current = rollPagerView.getViewPager().getCurrentItem();
        assertEquals("a", page(adapter, container, current));
        // The previous assertion needs current % 3 == 0. The middle, 50000, leaves a remainder of
        // 2, so the delta of 3 admits the nearby multiples 49998 and 50001.
        assertEquals(100000 / 2, current, 3);
    }

    @Test
    public void aSingleItemDoesNotLoop() {
        Context context = RuntimeEnvironment.getApplication();
        RollPagerView rollPagerView = new RollPagerView(context, null);
        Adapter adapter = new Adapter(rollPagerView);
        rollPagerView.setAdapter(adapter);
        adapter.items.add("a");
        adapter.notifyDataSetChanged();
        assertEquals(1, adapter.getCount());
        assertEquals(0, rollPagerView.getViewPager().getCurrentItem());
    }
}
