package com.widget.wheel;

import android.view.View;

import com.brivofen.fookiiapp.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * 日期选择：年、月、日三个滚轮（使用 select_area_layout 中的三个滚轮）
 */
public class WheelMain {

    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;

    private View view;
    private WheelView wv_year;
    private WheelView wv_month;
    private WheelView wv_day;
    /**
     * Screen height in pixels, set before initDateTimePicker; the item text is 3% of it.
     */
    public int screenheight;

    public WheelMain(View view) {
        this.view = view;
    }

    /**
     * Shows the given date. month is zero-based as in Calendar.MONTH; a year outside 1900-2100 is
     * moved to the nearest end.
     */
    public void initDateTimePicker(int year, int month, int day) {
        wv_year = (WheelView) view.findViewById(R.id.property_payment_address_info_region_wheel_1);
        wv_month = (WheelView) view.findViewById(R.id.property_payment_address_info_region_wheel_2);
        wv_day = (WheelView) view.findViewById(R.id.property_payment_address_info_region_wheel_3);

        int textSize = screenheight / 100 * 3;
        wv_year.TEXT_SIZE = textSize;
        wv_month.TEXT_SIZE = textSize;
        wv_day.TEXT_SIZE = textSize;
        wv_year.setVisibleItems(3);
        wv_month.setVisibleItems(3);
        wv_day.setVisibleItems(3);

        ArrayList<String> years = new ArrayList<String>();
        for (int i = START_YEAR; i <= END_YEAR; i++) {
            years.add(i + "年");
        }
        ArrayList<String> months = new ArrayList<String>();
        for (int i = 1; i <= 12; i++) {
            months.add(i + "月");
        }
        wv_year.setAdapter(new ObjectWheelAdapter<String>(years));
        wv_month.setAdapter(new ObjectWheelAdapter<String>(months));
        wv_year.setCurrentItem(Math.min(Math.max(year, START_YEAR), END_YEAR) - START_YEAR);
        wv_month.setCurrentItem(month);
        updateDays();
        wv_day.setCurrentItem(day - 1);

        // The day list follows the month and the year (February of a leap year has 29 days).
        OnWheelChangedListener dayUpdater = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                updateDays();
            }
        };
        wv_year.addChangingListener(dayUpdater);
        wv_month.addChangingListener(dayUpdater);
    }

    /**
     * Refills the day wheel for the chosen month, keeping the chosen day or the month's last day
     * when it has fewer (31 January becomes 28 or 29 February).
     */
    private void updateDays() {
        int days = new GregorianCalendar(START_YEAR + wv_year.getCurrentItem(), wv_month.getCurrentItem(), 1)
                .getActualMaximum(Calendar.DAY_OF_MONTH);
        int dayIndex = wv_day.getCurrentItem();
        ArrayList<String> dayList = new ArrayList<String>();
        for (int i = 1; i <= days; i++) {
            dayList.add(i + "日");
        }
        wv_day.setAdapter(new ObjectWheelAdapter<String>(dayList));
        wv_day.setCurrentItem(Math.min(dayIndex, days - 1));
    }

    /**
     * The chosen date as "yyyy-MM-dd", e.g. "2016-03-05".
     */
    public String getTime() {
        int year = START_YEAR + wv_year.getCurrentItem();
        int month = wv_month.getCurrentItem() + 1;
        int day = wv_day.getCurrentItem() + 1;
        return year + "-" + (month < 10 ? "0" : "") + month + "-" + (day < 10 ? "0" : "") + day;
    }
}
