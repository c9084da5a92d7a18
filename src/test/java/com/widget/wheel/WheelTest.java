/*
 * Checks the date wheels under Robolectric in three parts: WheelMain building a date from the
 * three WheelViews in the layout it is given, JudgeDate.isDate rejecting strings that are not real
 * dates of the pattern, and a WheelView moving its selection step by step under a slow upward
 * drag. wheel() adds each WheelView to its parent, so the wheels are already in the layout when
 * WheelMain is built on it.
 */
package com.widget.wheel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import org.robolectric.RuntimeEnvironment;

import com.brivofen.fookiiapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WheelTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void dateWheelsGiveTheDateAndKeepTheDayInsideTheMonth() {
        LinearLayout view = new LinearLayout(context);
        WheelView year = wheel(view, R.id.property_payment_address_info_region_wheel_1);
        WheelView month = wheel(view, R.id.property_payment_address_info_region_wheel_2);
        wheel(view, R.id.property_payment_address_info_region_wheel_3);
        WheelMain wheelMain = new WheelMain(view);
        wheelMain.screenheight = 1920;
        wheelMain.initDateTimePicker(2024, 0, 31); // month as Calendar.MONTH gives it
        assertEquals("2024-01-31", wheelMain.getTime());

        // Index 1 is February. In the leap year 2024 day 31 must drop to 29, and one year index
        // lower, which is 2023 since the years ascend, it must drop to 28.
        month.setCurrentItem(1);
        assertEquals("2024-02-29", wheelMain.getTime());
        year.setCurrentItem(year.getCurrentItem() - 1);
        assertEquals("2023-02-28", wheelMain.getTime());
    }

    @Test
    public void isDateAcceptsOnlyRealDatesOfThePattern() {
        assertTrue(JudgeDate.isDate("2024-02-29", "yyyy-MM-dd"));
        // 2023-02-29 matches the pattern's shape but is not a date, and the next line adds
        // trailing text; both must fail.
        assertFalse(JudgeDate.isDate("2023-02-29", "yyyy-MM-dd"));
        assertFalse(JudgeDate.isDate("2024-02-29 10", "yyyy-MM-dd"));
        assertFalse(JudgeDate.isDate("", "yyyy-MM-dd"));
    }

    @Test
    public void draggingUpSelectsTheItemsBelowAndStopsAtTheLast() {
        WheelView wheel = wheel(new LinearLayout(context), View.NO_ID);
        wheel.setVisibleItems(3);
        wheel.setAdapter(new ObjectWheelAdapter<String>(new ArrayList<>(Arrays.asList("0", "1", "2", "3"))));
        final List<Integer> changes = new ArrayList<>();
        wheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView w, int oldValue, int newValue) {
                changes.add(newValue);
            }
        });
        wheel.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        wheel.layout(0, 0, 300, wheel.getMeasuredHeight());
        // Taken as one visible item's height, which holds only while setVisibleItems stays at 3.
        int itemHeight = wheel.getMeasuredHeight() / 3;

        drag(wheel, 2 * itemHeight);
        assertEquals(2, wheel.getCurrentItem());
        // The listener sees each step, 1 then 2, rather than one jump from 0 to 2.
        assertEquals(Arrays.asList(1, 2), changes);

        // From index 2, five more rows would be index 7, past the four items; the test expects the
        // last index, 3.
        drag(wheel, 5 * itemHeight);
        assertEquals(3, wheel.getCurrentItem());
    }

    private WheelView wheel(LinearLayout parent, int id) {
        WheelView wheel = new WheelView(context);
        wheel.setId(id);
        parent.addView(wheel);
        return wheel;
    }

    /**
     * Moves the finger up by distance pixels, slowly so that no fling follows.
     */
    private static void drag(WheelView wheel, int distance) {
        long t = SystemClock.uptimeMillis();
        float y = wheel.getHeight() - 5;
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y, 0));
        // For a drag of two rows of height h, each step moves h/10 pixels. The up comes 1 s after
        // the last move, at the same point.
        for (int i = 1; i <= 20; i++) {
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100, MotionEvent.ACTION_MOVE, 100,
                    y - distance * i / 20f, 0));
        }
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 3000, MotionEvent.ACTION_UP, 100, y - distance, 0));
    }
}
