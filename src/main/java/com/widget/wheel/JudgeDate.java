package com.widget.wheel;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;

/**
 * 日期格式判断
 */
public class JudgeDate {

    /**
     * True when the whole text is a real date in the given pattern, e.g. "2016-02-29" for
     * "yyyy-MM-dd". Null, empty, trailing text and impossible dates such as "2015-02-29" give false.
     */
    public static boolean isDate(String date, String pattern) {
        if (date == null || date.length() == 0) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        format.setLenient(false);
        ParsePosition position = new ParsePosition(0);
        return format.parse(date, position) != null && position.getIndex() == date.length();
    }
}
