/*
 * Receives the WeChat Pay result when WeChat reopens the app. onCreate and onNewIntent both pass
 * the incoming intent to the WeChat API, which calls back onResp. onResp records that a result
 * arrived and posts it only for pay responses, but it finishes the activity for every response.
 */
package com.brivofen.fookiiapp.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dalvilor.wxpay.WXPayUtil;
import com.support.eventbus.EventBus;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付结果页（微信支付完成后由微信打开）：把结果以 "errCode:errStr" 发到 "wx_result_notice"，然后关闭。
 * errCode 0 成功，-1 失败，-2 用户取消
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The API object is created once per instance with the shared APP_ID, and onNewIntent
        // reuses it.
        api = WXAPIFactory.createWXAPI(this, WXPayUtil.APP_ID);
        // 不是微信发来的就直接关闭
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() in step with the newest launch when this instance is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // The flag is written before the post, and EventBus delivers synchronously, so
            // subscribers already see it set. For example, errCode -2 with a null errStr posts
            // "-2:null".
            WXPayUtil.saveHasNoResultForWx(true);
            EventBus.getDefault().post(resp.errCode + ":" + resp.errStr, "wx_result_notice");
        }
        finish();
    }
}
