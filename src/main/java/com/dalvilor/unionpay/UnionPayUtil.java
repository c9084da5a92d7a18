/*
 * Starts a UnionPay payment for a transaction number by passing it, with a fixed mode string, to
 * the UnionPay SDK's pay activity.
 */
package com.dalvilor.unionpay;

import android.app.Activity;

import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;

/**
 * 银联支付
 */
public class UnionPayUtil {
    private static final String MODE = "00";

    /**
     * 唤起银联支付
     */
    public static void sendUnionPay(Activity activity, String tn) {
        UPPayAssistEx.startPayByJAR(activity, PayActivity.class,
                null, null, tn, MODE);
    }

}
