/*
 * Builds an Alipay order string, signs it with the merchant RSA key, and runs the Alipay SDK on a
 * worker thread. The mapped status code and the raw result then go to IPayResultCallback on the
 * main thread. The two-argument constructor uses the class's merchant constants, while the
 * five-argument one takes them per call, as payFeeByAlipay does. pay drives the other methods in
 * order: getOrderInfo, sign, then getResultCode.
 */
package com.dalvilor.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.alipay.sdk.app.PayTask;
import com.dalvilor.IPayResultCallback;

import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * 支付宝支付：拼接并签名订单信息后调起支付宝，结果在主线程回调
 */
public class AlipayUtil {
    /**
     * 商户PID、收款支付宝账号、商户私钥（PKCS8），由支付宝开放平台获得
     */
    private static final String PARTNER = "YOUR_ALIPAY_PARTNER";
    private static final String SELLER = "YOUR_ALIPAY_SELLER";
    private static final String RSA_PRIVATE = "YOUR_ALIPAY_RSA_PRIVATE";

    private Activity activity;
    private String partner;
    private String seller;
    private String rsaPrivate;
    private IPayResultCallback callback;

    /**
     * Delegates with the class constants, so both constructors end in the same state.
     */
    public AlipayUtil(Activity activity, IPayResultCallback callback) {
        this(activity, PARTNER, SELLER, RSA_PRIVATE, callback);
    }

    public AlipayUtil(Activity activity, String partner, String seller, String rsaPrivate, IPayResultCallback callback) {
        this.activity = activity;
        this.partner = partner;
        this.seller = seller;
        this.rsaPrivate = rsaPrivate;
        this.callback = callback;
    }

    /**
     * 调起支付宝
     *
     * @param outTradeNo 订单号
     * @param subject    商品名称
     * @param body       商品详情
     * @param price      金额（元）
     * @param notifyUrl  服务端异步通知地址
     */
    public void pay(String outTradeNo, String subject, String body, String price, String notifyUrl) {
        String orderInfo = getOrderInfo(outTradeNo, subject, body, price, notifyUrl);
        // The signature covers exactly the order string, because sign and sign_type are appended
        // after signing. Any new field must go into getOrderInfo to be covered. An empty result
        // from sign still produces a complete string.
        final String payInfo = orderInfo + "&sign=\"" + sign(orderInfo) + "\"&sign_type=\"RSA\"";
        // The handler is bound to the main looper here, so the callback runs on the main thread
        // whatever thread called pay.
        final Handler handler = new Handler(Looper.getMainLooper());
        // 支付宝要求在子线程中调用，结果回到主线程
        new Thread(new Runnable() {
            @Override
            public void run() {
                // PayTask.pay blocks until the Alipay flow ends and returns the raw string that
                // PayResult parses.
                final String result = new PayTask(activity).pay(payInfo, true);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.payResult(getResultCode(result), result);
                    }
                });
            }
        }).start();
    }

    /**
     * 9000（成功）为 0，其他为支付宝的状态码，无法识别时为 -1
     */
    private static int getResultCode(String result) {
        // Traces: "9000" gives 0 and "6001" gives 6001. A missing status (null) or non-numeric
        // text makes parseInt throw, which gives -1.
        String resultStatus = new PayResult(result).getResultStatus();
        if ("9000".equals(resultStatus)) {
            return 0;
        }
        try {
            return Integer.parseInt(resultStatus);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private String getOrderInfo(String outTradeNo, String subject, String body, String price, String notifyUrl) {
        StringBuilder sb = new StringBuilder();
        // Each value is placed between double quotes exactly as given, in the order of these
        // appends.
        sb.append("partner=\"").append(partner).append("\"");
        sb.append("&seller_id=\"").append(seller).append("\"");
        sb.append("&out_trade_no=\"").append(outTradeNo).append("\"");
        sb.append("&subject=\"").append(subject).append("\"");
        sb.append("&body=\"").append(body).append("\"");
        sb.append("&total_fee=\"").append(price).append("\"");
        sb.append("&notify_url=\"").append(notifyUrl).append("\"");
        sb.append("&service=\"mobile.securitypay.pay\"");
        sb.append("&payment_type=\"1\"");
        sb.append("&_input_charset=\"utf-8\"");
        // 30分钟内未付款则关闭交易
        sb.append("&it_b_pay=\"30m\"");
        return sb.toString();
    }

    /**
     * 用商户私钥做 RSA 签名（URL 编码后）；私钥不可用时为空
     */
    private String sign(String content) {
        try {
            // The key text is Base64 of a PKCS8 key; a decode or key error falls to the catch like
            // any later failure.
            PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(Base64.decode(rsaPrivate, Base64.DEFAULT));
            PrivateKey privateKey = KeyFactory.getInstance("RSA").generatePrivate(keySpec);
            Signature signature = Signature.getInstance("SHA1WithRSA");
            signature.initSign(privateKey);
            signature.update(content.getBytes("UTF-8"));
            // SHA1-with-RSA signature, Base64 on one line (NO_WRAP), then URL-encoded because it
            // sits inside the order string.
            return URLEncoder.encode(Base64.encodeToString(signature.sign(), Base64.NO_WRAP), "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure the signature is empty, and pay still launches Alipay with sign="".
            return "";
        }
    }
}
