/*
 * Puts an XListView with three items in a Robolectric activity and drives it with synthetic
 * touches. A row tap must report the tapped item, a footer tap must count a load and no click, and
 * a long downward drag must refresh only while pull refresh is on. The listeners set up here only
 * record into fields that the tests read.
 */
package com.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class XListViewTest {

    private XListView listView;
    private final List<Object> clicked = new ArrayList<>();
    private int refreshes;
    private int loads;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        listView = new XListView(activity);
        listView.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1,
                Arrays.asList("a", "b", "c")));
        // As every caller does: the item is read at position + 1.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                clicked.add(parent.getItemAtPosition(position + 1));
            }
        });
        listView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                refreshes++;
            }

            @Override
            public void onLoadMore() {
                loads++;
            }
        });
        activity.setContentView(listView);
        idle();
    }

    @Test
    public void tappedRowIsTheItemCallersReadAndFooterTapLoadsMore() {
        tap(listView.getChildAt(2)); // rows: header, "a", "b", "c", footer
        // The tapped child is "b", at header-inclusive position 2; since the handler reads
        // position + 1, the listener was given 1 for it.
        assertEquals(Arrays.<Object>asList("b"), clicked);

        listView.setPullLoadEnable(true);
        idle();
        // Once the looper has laid the list out again, the last child is the footer; tapping it
        // must count one load and add no click.
        tap(listView.getChildAt(listView.getChildCount() - 1));
        assertEquals(1, loads);
        assertEquals(1, clicked.size());
    }

    @Test
    public void pullingDownPastTheHeaderRefreshesOnlyWhenEnabled() {
        drag(listView, 0, 400);
        assertEquals(1, refreshes);
        // Ending the refresh and idling lets the header settle before the second drag starts.
        listView.stopRefresh();
        idle();

        listView.setPullRefreshEnable(false);
        // The same drag with pull refresh off must leave the refresh count at one.
        drag(listView, 0, 400);
        assertEquals(1, refreshes);
        assertTrue(clicked.isEmpty());
    }

    private void tap(View child) {
        float x = child.getLeft() + child.getWidth() / 2f;
        float y = child.getTop() + child.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        listView.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        listView.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** Drags the list down by distance from fromY as a finger would; DoorJobsTest pulls with it too. */
    public static void drag(ListView list, float fromY, float distance) {
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 100, fromY + 10, 0));
        // Ten moves 20 ms apart, each a tenth of the distance lower. From 0 by 400 the finger goes
        // 10, 50, 90 … 410, so the list sees a steady pull rather than one jump.
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 20, MotionEvent.ACTION_MOVE,
                    100, fromY + 10 + distance * i / 10, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 250, MotionEvent.ACTION_UP,
                100, fromY + 10 + distance, 0));
        idle();
    }

    private static void idle() {
        // Advances the main looper's clock by one second and runs every task posted or delayed
        // within it. Work the list posts after a touch is then done before the asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
