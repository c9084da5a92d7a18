/*
 * Pins NumberUtil's string arithmetic: results keep the operands' decimal form, divide rounds to
 * the scale it is given, null or empty operands act as zero, and unparsable text or a zero divisor
 * gives an empty string.
 */
package com.utils.tools;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class NumberUtilTest {

    @Test
    public void sumsAndDifferencesKeepTheMoneyForm() {
        assertEquals("28.00", NumberUtil.add(NumberUtil.add("0.00", "25.00"), "3.00"));
        assertEquals("100.00", NumberUtil.subtract("120.00", "20.00"));
        assertEquals("16", NumberUtil.add(NumberUtil.add("12", "3"), "1"));
    }

    @Test
    public void productsAndQuotients() {
        assertEquals("30.00", NumberUtil.multiply("10.00", "3"));
        assertEquals("33", NumberUtil.divide(NumberUtil.multiply("1", "100"), "3", 0));
        // Taken with the line above, 33.33 gives 33 and 66.67 gives 67, so division rounds to the
        // nearest whole rather than cutting off.
        assertEquals("67", NumberUtil.divide("200", "3", 0));
    }

    @Test
    public void nullAndEmptyCountAsZeroAndBadInputGivesEmpty() {
        assertEquals("5.00", NumberUtil.add(null, "5.00"));
        assertEquals("0", NumberUtil.multiply("", "3"));
        assertEquals("", NumberUtil.add("abc", "1"));
        assertEquals("", NumberUtil.divide("1", "0", 2));
    }
}
