/*
 * Single entry point for starting a payment. It first clears the pending-WeChat flag, then hands
 * the order to the Alipay, UnionPay or WeChat helper chosen by payWay. It can also pull the order
 * amount out of an Alipay result string.
 */
package com.dalvilor;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.dalvilor.alipay.AlipayUtil;
import com.dalvilor.alipay.PayResult;
import com.dalvilor.unionpay.UnionPayUtil;
import com.dalvilor.wxpay.WXPayUtil;

/**
 * 在线支付：按支付方式调起支付宝、银联或微信。
 * 只有支付宝的结果经 IPayResultCallback 返回；银联的结果回到 Activity 的 onActivityResult，
 * 微信的结果以 EventBus 标签 "wx_result_notice" 发出
 */
public class PayOnlineUtil {
    public static final int PAY_WAY_ALIPAY = 1;
    public static final int PAY_WAY_UNIONPAY = 2;
    public static final int PAY_WAY_WXPAY = 3;

    /**
     * @param functionName 支付用途，如 "物业缴费-订单号:"，与订单号一起作为商品名称
     * @param orderSn      订单号
     * @param prepayId     服务端下单返回的 prepay_id（银联为交易流水号 tn）
     * @param payWay       1 支付宝，2 银联，3 微信
     * @param amount       金额（元）
     * @param notifyUrl    支付宝异步通知地址
     */
    public void payByWay(Activity activity, String functionName, String orderSn, String prepayId, int payWay,
                         String amount, String notifyUrl, IPayResultCallback callback) {
        // 只有真正发给微信的支付才等待微信的结果
        WXPayUtil.saveWxPay(false);
        // An unknown payWay matches no case, so nothing launches and the callback is never called;
        // the WeChat flag is still cleared.
        switch (payWay) {
            case PAY_WAY_ALIPAY: {
                // Example: functionName "物业缴费-订单号:" and orderSn "123" give "物业缴费-订单号:123", which
                // is used as both subject and body.
                String subject = functionName + orderSn;
                new AlipayUtil(activity, callback).pay(orderSn, subject, subject, amount, notifyUrl);
                break;
            }
            case PAY_WAY_UNIONPAY: {
                // UnionPay and WeChat use only prepayId; amount, notifyUrl and callback play no
                // part on these paths.
                UnionPayUtil.sendUnionPay(activity, prepayId);
                break;
            }
            case PAY_WAY_WXPAY: {
                WXPayUtil.sendWxPay(activity, prepayId);
                break;
            }
        }
    }

    /**
     * 用指定的商户信息调起支付宝
     */
    public void payFeeByAlipay(Activity activity, String partner, String seller, String rsaPrivate, String functionName,
                               String orderSn, String amount, String notifyUrl, IPayResultCallback callback) {
        // Cleared as in payByWay, since this path never sends anything to WeChat.
        WXPayUtil.saveWxPay(false);
        String subject = functionName + orderSn;
        new AlipayUtil(activity, partner, seller, rsaPrivate, callback).pay(orderSn, subject, subject, amount, notifyUrl);
    }

    /**
     * 从支付宝返回结果中取出订单信息：orderAmount（total_fee）；没有时为空
     */
    public static JSONObject getOrderInfoByAlipyResult(String alipayResult) {
        JSONObject orderInfo = new JSONObject();
        String result = new PayResult(alipayResult).getResult();
        if (result != null) {
            // Trace: 'out_trade_no="1"&total_fee="0.01"&success="true"' splits into three params.
            // Only the total_fee one matches, and stripping the quotes from '"0.01"' stores
            // "0.01". If the key repeats, the last one wins; a param with no '=' or starting with
            // '=' is skipped.
            for (String param : result.split("&")) {
                int index = param.indexOf('=');
                if (index > 0 && param.substring(0, index).equals("total_fee")) {
                    orderInfo.put("orderAmount", param.substring(index + 1).replace("\"", ""));
                }
            }
        }
        // A null raw string, or one without a result section, gives an empty object.
        return orderInfo;
    }
}
