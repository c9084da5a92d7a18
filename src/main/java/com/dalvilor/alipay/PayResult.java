/*
 * Splits a raw Alipay result string into its resultStatus and result parts with getValue; a null
 * input leaves both null.
 */
package com.dalvilor.alipay;

/**
 * 支付宝返回结果，格式为 resultStatus={9000};memo={...};result={...}
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(String rawResult) {
        if (rawResult != null) {
            resultStatus = getValue(rawResult, "resultStatus");
            result = getValue(rawResult, "result");
        }
    }

    /**
     * 9000 支付成功，其他见 PayStatu
     */
    public String getResultStatus() {
        return resultStatus;
    }

    /**
     * 支付成功时为订单信息（如 out_trade_no="..."&total_fee="..."&success="true"），否则多为空
     */
    public String getResult() {
        return result;
    }

    /**
     * key={value} 中的 value；没有该项时返回 null
     */
    private static String getValue(String rawResult, String key) {
        // Trace with "resultStatus={6001};memo={};result={}": the status prefix ends at 14 and
        // "};" is at 18, giving "6001". For result, the prefix ends at 36 and no "};" follows, so
        // the last "}" (also at 36) is used, giving "".
        String prefix = key + "={";
        int start = rawResult.indexOf(prefix);
        if (start < 0) {
            return null;
        }
        start += prefix.length();
        int end = rawResult.indexOf("};", start);
        if (end < 0) {
            end = rawResult.lastIndexOf("}");
        }
        return end < start ? null : rawResult.substring(start, end);
    }
}
