/*
 * Null-tolerant string helpers for empty checks, equality and defaults; each one handles null
 * itself, so callers need no separate null check.
 */
package com.utils.tools;

/**
 * 字符串判空与比较
 */
public class StringUtils {

    private StringUtils() {
    }

    /**
     * null 或 "" 为空
     */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * 两个都为 null 时相等
     */
    public static boolean isEquals(String actual, String expected) {
        return actual == null ? expected == null : actual.equals(expected);
    }

    /**
     * null 返回 ""，其它原样返回
     */
    public static String getNoEmpty(String str) {
        return str == null ? "" : str;
    }

    /**
     * 价格为空时返回 "0"
     */
    public static String getNoEmptyPrice(String price) {
        // Unlike getNoEmpty, an empty string also maps to the default here, so both null and ""
        // give "0".
        return isEmpty(price) ? "0" : price;
    }
}
