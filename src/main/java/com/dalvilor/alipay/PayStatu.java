/*
 * Maps an Alipay resultStatus string to a message; any unlisted code, and null, falls through to
 * 支付失败.
 */
package com.dalvilor.alipay;

/**
 * 支付状态码对应的提示
 */
public class PayStatu {

    public static String getStrByPayStatu(String statu) {
        String str;
        if ("9000".equals(statu)) {
            str = "支付成功";
        } else if ("8000".equals(statu)) {
            str = "支付结果确认中";
        } else if ("6001".equals(statu)) {
            str = "取消支付";
        } else if ("6002".equals(statu)) {
            str = "网络连接出错";
        } else {
            str = "支付失败";
        }
        return str;
    }
}
