/*
 * Shares a web link to WeChat through its open SDK. The constructor creates the API object for
 * WXPayUtil.APP_ID. showShareWeiXiFriQuan then checks that WeChat is installed, builds a webpage
 * message with a title, a description and a scaled thumbnail, and sends it to a chat or to the
 * timeline.
 */
package com.tencent;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.dalvilor.wxpay.WXPayUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.view.CustomToast;

/**
 * 微信分享（网页链接）
 */
public class WeixinShareApi {
    /**
     * 分享给微信好友
     */
    public static final int SHARE_TO_FRIEND = 1;
    /**
     * 分享到朋友圈
     */
    public static final int SHARE_TO_TIMELINE = 2;
    /**
     * 微信缩略图边长（像素），图片须小于32K
     */
    private static final int THUMB_SIZE = 100;

    private Activity activity;
    private IWXAPI api;

    public WeixinShareApi(Activity activity) {
        this.activity = activity;
        api = WXAPIFactory.createWXAPI(activity, WXPayUtil.APP_ID);
    }

    /**
     * 分享网页链接；未安装微信时提示
     *
     * @param description 描述
     * @param url         链接
     * @param title       标题
     * @param thumbResId  缩略图
     * @param action      SHARE_TO_FRIEND 或 SHARE_TO_TIMELINE
     */
    public void showShareWeiXiFriQuan(String description, String url, String title, int thumbResId, int action) {
        if (!api.isWXAppInstalled()) {
            CustomToast.showToast(activity, "您还没有安装微信", false);
            return;
        }
        // The app is registered before each send, using the same id the API object was created
        // with.
        api.registerApp(WXPayUtil.APP_ID);
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        Bitmap bmp = BitmapFactory.decodeResource(activity.getResources(), thumbResId);
        // If the resource cannot be decoded, the message goes out without a thumbnail. Otherwise
        // the image is scaled to a 100 by 100 square.
        if (bmp != null) {
            msg.setThumbImage(Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true));
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds keeps each request's transaction tag distinct.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        // Any action other than SHARE_TO_TIMELINE, including an unknown value, is sent to a chat
        // session.
        req.scene = action == SHARE_TO_TIMELINE ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }
}
