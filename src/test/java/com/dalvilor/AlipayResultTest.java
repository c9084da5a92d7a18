/*
 * Checks how a payment result string of braced key={value} fields, separated by semicolons, is
 * read. PayResult gives the resultStatus value. PayOnlineUtil.getOrderInfoByAlipyResult exposes
 * total_fee as orderAmount, which is null when the result block is empty or the input is null.
 */
package com.dalvilor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dalvilor.alipay.PayResult;

import org.junit.Test;

public class AlipayResultTest {
    /**
     * total_fee sits among quoted, &-joined pairs inside result={...}, and it must come back as
     * the exact string 120.50.
     */
    private static final String PAID = "resultStatus={9000};memo={};result={partner=\"2088\"&out_trade_no=\"A1\""
            + "&subject=\"物业缴费-订单号:A1\"&total_fee=\"120.50\"&success=\"true\"&sign_type=\"RSA\"&sign=\"s\"}";
    private static final String CANCELLED = "resultStatus={6001};memo={用户中途取消};result={}";

    @Test
    public void statusAndOrderAmountAreReadFromAPaidResult() {
        assertEquals("9000", new PayResult(PAID).getResultStatus());
        assertEquals("120.50", PayOnlineUtil.getOrderInfoByAlipyResult(PAID).getString("orderAmount"));
    }

    @Test
    public void aCancelledOrMissingResultGivesNoOrderAmount() {
        assertEquals("6001", new PayResult(CANCELLED).getResultStatus());
        assertNull(PayOnlineUtil.getOrderInfoByAlipyResult(CANCELLED).getString("orderAmount"));
        assertNull(new PayResult(null).getResultStatus());
        assertNull(PayOnlineUtil.getOrderInfoByAlipyResult(null).getString("orderAmount"));
    }
}
