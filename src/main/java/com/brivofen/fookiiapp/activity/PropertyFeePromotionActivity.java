/*
 * Shows a property-fee promotion page in a Tencent X5 web view and lets the page's JavaScript
 * drive the app. initData reads the "url" extra, configures the web view through initWebView and
 * then loads the url. The page calls JsInterface methods by the name "jsInterface". Those methods
 * can open the fee payment screen with promotion extras, post share content on the event bus, or
 * call finishedView. The back key closes the screen instead of navigating back inside the page.
 */
package com.brivofen.fookiiapp.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.support.eventbus.EventBus;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 物业费促销
 */
public class PropertyFeePromotionActivity extends BaseActivity {
    @Bind(R.id.zj_property_fee_promotion_webview)
    WebView mWebView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zj_property_fee_promotion_layout);
    }

    @Override
    protected void findView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // The url must come from the launching intent; initWebView runs before loadUrl so
        // JavaScript, the client and the bridge are in place for the first page.
        String url = getIntent().getStringExtra("url");
        initWebView();
        mWebView.loadUrl(url);
    }

    @Override
    protected void setListener() {

    }
    private void initWebView() {
        WebSettings ws = mWebView.getSettings();
        ws.setJavaScriptEnabled(true);
        // Zero is a fully transparent colour, so the layout behind the web view shows through
        // until the page paints.
        mWebView.setBackgroundColor(0); // 设置背景色
        // From KitKat on, images load with the page; on older releases the branch below only
        // changes layer type and overview mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ws.setLoadsImagesAutomatically(true);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                // 启用硬件加速
                mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            }

            ws.setLoadWithOverviewMode(false);

        }

        ws.setDefaultTextEncodingName("UTF-8");
        ws.setUseWideViewPort(true);
        // This runs on every path after the branch above, so overview mode always ends up enabled,
        // including on pre-KitKat devices.
        ws.setLoadWithOverviewMode(true);
        mWebView.setWebViewClient(webViewClient);
        // Page scripts reach the JsInterface methods as window.jsInterface, for example
        // jsInterface.finish().
        mWebView.addJavascriptInterface(new JsInterface(), "jsInterface");
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent dispatchKeyEvent) {
        // Finishes on the first back key press only; repeats and key-up events fall through, and
        // the event is still handed to the superclass.
        if (dispatchKeyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK
                && dispatchKeyEvent.getAction() == KeyEvent.ACTION_DOWN
                && dispatchKeyEvent.getRepeatCount() == 0) {
            finish();
        }
        return super.dispatchKeyEvent(dispatchKeyEvent);
    }

    WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false lets the web view load every link itself instead of handing it to
            // another app.
            return false;
        }
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // Turns on automatic image loading once a page finishes, if it is off at that point.
            if (view != null && !view.getSettings().getLoadsImagesAutomatically()) {
                view.getSettings().setLoadsImagesAutomatically(true);
            }
        }
    };

    /**
     * Methods here are exposed to page JavaScript; each one ends by calling finishedView.
     */
    public class JsInterface{

        @JavascriptInterface
        public void stepToPropertyFee(String promoteFee, String promoteId){
            // Opens the fee payment screen in promotion mode, passing the page's fee and promotion
            // id as strings plus promoteFlag true.
            Intent intent = new Intent(getApplicationContext(),PropertyFeeMainActivity.class);
            intent.putExtra("promoteFee",promoteFee);
            intent.putExtra("promoteId",promoteId);
            intent.putExtra("promoteFlag",true);
            startActivity(intent);
            finishedView();
        }

        @JavascriptInterface
        public void finish(){
            finishedView();
        }

        @JavascriptInterface
        public void shareToCircleFriend(String shareContent){
            // Hands the share text to whatever subscribes to the "share_app" tag, then calls
            // finishedView.
            EventBus.getDefault().post(shareContent,"share_app");
            finishedView();
        }
    }

}
