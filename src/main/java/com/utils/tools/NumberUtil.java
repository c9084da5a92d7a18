/*
 * Does decimal arithmetic on numeric strings through BigDecimal, so no binary floating-point
 * rounding creeps in. Each public method converts both inputs through one private parser,
 * computes, and returns a plain, non-scientific string, turning parse failures into "".
 */
package com.utils.tools;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额、数量字符串的精确运算。null 或 "" 按 0 计；结果保留运算本身的小数位，
 * 例如 "10.00" × "3" 得 "30.00"，"12" + "3" 得 "15"；无法计算时返回 ""
 */
public class NumberUtil {

    private NumberUtil() {
    }

    private static BigDecimal toDecimal(String value) {
        // Whitespace-only input also counts as zero, and other input is trimmed before parsing, so
        // " 2.5 " reads as 2.5; anything else unparsable throws NumberFormatException for the
        // caller to catch.
        if (value == null || value.trim().length() == 0) {
            return BigDecimal.ZERO;
        }
        return new BigDecimal(value.trim());
    }

    public static String add(String v1, String v2) {
        try {
            return toDecimal(v1).add(toDecimal(v2)).toPlainString();
        } catch (NumberFormatException e) {
            return "";
        }
    }

    public static String subtract(String v1, String v2) {
        try {
            return toDecimal(v1).subtract(toDecimal(v2)).toPlainString();
        } catch (NumberFormatException e) {
            return "";
        }
    }

    public static String multiply(String v1, String v2) {
        try {
            return toDecimal(v1).multiply(toDecimal(v2)).toPlainString();
        } catch (NumberFormatException e) {
            return "";
        }
    }

    /**
     * v1 / v2，四舍五入保留 scale 位小数；除数为 0 时返回 ""
     */
    public static String divide(String v1, String v2, int scale) {
        try {
            // Example: "10" / "3" with scale 2 gives "3.33", and "2" / "3" gives "0.67" by
            // HALF_UP; a null or empty divisor becomes zero and ends in the ArithmeticException
            // branch.
            return toDecimal(v1).divide(toDecimal(v2), scale, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return "";
        } catch (ArithmeticException e) {
            return "";
        }
    }
}
