/*
 * Static date helpers: format timestamps given in seconds, read the current time, choose a
 * greeting by hour, parse dates strictly, and compare a date with today by calendar day. Each call
 * builds its own SimpleDateFormat, so no formatter is shared between calls.
 */
package com.utils.tools;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期时间。服务端的时间戳以秒为单位，日期字符串为 yyyy-MM-dd
 */
public class DateTimeUtil {

    private static final String DATE_FORMAT = "yyyy-MM-dd";

    private DateTimeUtil() {
    }

    /**
     * 秒级时间戳按 pattern 格式化，例如 (0, "yyyy-MM-dd") 在东八区为 "1970-01-01"
     */
    public static String getStrTime(long seconds, String pattern) {
        // Seconds are multiplied by 1000 as a long, and the result is formatted in the default
        // time zone.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(seconds * 1000L));
    }

    /**
     * 当前时间的毫秒数
     */
    public static long getCurrentTimeInLong() {
        return System.currentTimeMillis();
    }

    /**
     * 按当前钟点给出问候语
     */
    public static String getStrInCurrTime() {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // Example: at 13:40 the hour is 13, which falls in the 12 to 14 range. Hours 18 through 4
        // fall through to the evening greeting.
        if (hour >= 5 && hour < 9) {
            return "早上好";
        } else if (hour >= 9 && hour < 12) {
            return "上午好";
        } else if (hour >= 12 && hour < 14) {
            return "中午好";
        } else if (hour >= 14 && hour < 18) {
            return "下午好";
        }
        return "晚上好";
    }

    /**
     * "yyyy-MM-dd" 转为 Date，格式不符时返回 null
     */
    public static Date strToDate(String strDate) {
        if (StringUtils.isEmpty(strDate)) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT, Locale.CHINA);
        // Strict parsing rejects values such as month 13 instead of rolling them over. Parsing
        // with a ParsePosition returns null on failure, and text after a valid date is ignored.
        format.setLenient(false);
        return format.parse(strDate, new ParsePosition(0));
    }

    /**
     * 按日比较 date 与今天：同一天为 0，早于今天为 -1（null 也为 -1），晚于今天为 1
     */
    public static int compareDate(Date date) {
        if (date == null) {
            return -1;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        // Writing a day as a yyyyMMdd number makes integer order match calendar order and drops
        // the time of day.
        int day = Integer.parseInt(format.format(date));
        int today = Integer.parseInt(format.format(new Date()));
        return day == today ? 0 : (day < today ? -1 : 1);
    }
}
