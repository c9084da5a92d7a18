/*
 * Launches WeChat Pay from a prepay_id by building and MD5-signing a PayReq. It keeps two flags in
 * SharedPreferences: is_wx_pay, set once a request really reached WeChat, and has_result_for_wx,
 * set by WXPayEntryActivity when the result comes back. PayOnlineUtil clears is_wx_pay before
 * every payment, so that flag reflects only the latest attempt.
 */
package com.dalvilor.wxpay;

import android.app.Activity;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.utils.tools.SharedpreferencesUtil;
import com.view.CustomToast;

import java.security.MessageDigest;
import java.util.UUID;

/**
 * 微信支付。结果由 wxapi.WXPayEntryActivity 以 EventBus 标签 "wx_result_notice" 发出（"errCode:errStr"）；
 * 回到页面时若已发起微信支付而没有结果，页面按取消处理
 */
public class WXPayUtil {
    /**
     * 微信开放平台的 AppID、商户号、API 密钥
     */
    public static final String APP_ID = "YOUR_WX_APP_ID";
    private static final String PARTNER_ID = "YOUR_WX_PARTNER_ID";
    private static final String API_KEY = "YOUR_WX_API_KEY";

    /**
     * 用服务端返回的 prepay_id 调起微信支付；未安装微信时提示
     */
    public static void sendWxPay(Activity activity, String prepayId) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, APP_ID);
        // Without WeChat installed only the toast shows, and is_wx_pay keeps the value set before
        // this call.
        if (!api.isWXAppInstalled()) {
            CustomToast.showToast(activity, "您还没有安装微信，请选择其他支付方式", false);
            return;
        }
        api.registerApp(APP_ID);
        PayReq req = new PayReq();
        req.appId = APP_ID;
        req.partnerId = PARTNER_ID;
        req.prepayId = prepayId;
        req.packageValue = "Sign=WXPay";
        // A random UUID minus its four hyphens gives a 32-character hex nonce.
        req.nonceStr = UUID.randomUUID().toString().replace("-", "");
        // Seconds since the epoch; for example, 1500000000123 ms becomes "1500000000".
        req.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        // Keys are joined in alphabetical order with the API key last; changing any req field
        // after this line would no longer match the signature.
        req.sign = sign("appid=" + req.appId + "&noncestr=" + req.nonceStr + "&package=" + req.packageValue
                + "&partnerid=" + req.partnerId + "&prepayid=" + req.prepayId + "&timestamp=" + req.timeStamp
                + "&key=" + API_KEY);
        // is_wx_pay becomes true only when sendReq reports success.
        if (api.sendReq(req)) {
            saveWxPay(true);
        }
    }

    /**
     * 参数按字母序拼接后的 MD5（大写）
     */
    private static String sign(String content) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(content.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking keeps each byte in 0..255 so it prints as exactly two digits; for
                // example, byte -1 becomes 255, "FF". The 16 MD5 bytes give 32 characters.
                sb.append(String.format("%02X", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 是否正在等待微信支付的结果
     */
    public static void saveWxPay(boolean isWxPay) {
        SharedpreferencesUtil.putBoolean("is_wx_pay", isWxPay);
    }

    public static boolean isWxPay() {
        return SharedpreferencesUtil.getBoolean("is_wx_pay");
    }

    /**
     * 是否收到了微信支付结果：发起支付前置为 false，收到结果时置为 true
     */
    public static void saveHasNoResultForWx(boolean hasResult) {
        SharedpreferencesUtil.putBoolean("has_result_for_wx", hasResult);
    }

    public static boolean hasResultForWX() {
        return SharedpreferencesUtil.getBoolean("has_result_for_wx");
    }
}
