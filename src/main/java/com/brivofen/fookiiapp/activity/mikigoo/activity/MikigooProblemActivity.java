/*
 * Shows one of three web pages in a WebView, chosen from the launching intent, with a loading view
 * shown until the page finishes. initData configures the WebView, picks the title and address,
 * shows the loading view, then loads the address after a short delay. The nested WebViewClient
 * hides the WebView when a page starts; on finish it shows the WebView again and dismisses the
 * loading view, and on error it dismisses the loading view but keeps the WebView hidden. The back
 * key steps back through the WebView's history before leaving the page.
 */
package com.brivofen.fookiiapp.activity.mikigoo.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.config.UrlConfig;
import com.view.LoadingProgressLayout;

public class MikigooProblemActivity extends BaseActivity
{
    @Bind(R.id.setting_problem_layout_webview)
    WebView webView;

    @Bind(R.id.pub_rgt_img_center_title)
    TextView titleTxt;

    @Bind(R.id.mikigoo_setting_problem_loading_layout)
    LoadingProgressLayout loadingProgressLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_problem_layout);
    }

    @Bind(R.id.pub_rgt_img_left_layout)
    RelativeLayout comebackLayout;

    @Override
    protected void findView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, "美国生活馆常见问题页");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "美国生活馆常见问题页");
    }

    @Override
    protected void initData() {
        initWebView();

        // Each extra is read under its own key; when both match, the "agree" branch wins because
        // it is tested first, and any other case, including no extras, falls through to the common
        // problems page.
        String agreeStr = getIntent().getStringExtra("agree");
        String accrediStr = getIntent().getStringExtra("accredi");

        // The loading view is shown before the delayed load starts and is dismissed only by
        // onPageFinished or onReceivedError.
        loadingProgressLayout.showLoadingView();
        if ("agree".equals(agreeStr)) {
            titleTxt.setText(R.string.setting_policy_text);//隐私条款
            // The load is posted 100 ms later on the current thread's looper instead of running at
            // once; all three branches use the same delay.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    webView.loadUrl(UrlConfig.GET_POLICY);
                }
            }, 100);
        } else if ("accredi".equals(accrediStr)) {
            titleTxt.setText(R.string.setting_authorize_text);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    webView.loadUrl(UrlConfig.GET_AUTHORIZE);
                }
            }, 100);
        } else {
            titleTxt.setText(R.string.setting_problem_text);//常见问题
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    webView.loadUrl(UrlConfig.GET_PROBLEM);
                }
            }, 100);
        }
    }

    @Override
    protected void setListener() {
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        webView.setFocusable(true);
        WebSettings mWebSettings = webView.getSettings();
        // Wide viewport together with overview mode lets a page be zoomed out to fit the screen
        // width, and zoom support lets the user enlarge it again.
        mWebSettings.setUseWideViewPort(true);//设置此属性，可任意比例缩放
        mWebSettings.setSupportZoom(true);    //支持缩放
        mWebSettings.setBuiltInZoomControls(true);
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setDefaultTextEncodingName("UTF-8");
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setDefaultFontSize(16);

        webView.setInitialScale(1);
        webView.setWebViewClient(new DetailWebChromeClient());
        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Consumes only the key-down of Back and only while there is history; returning
                // false otherwise lets the activity handle Back and close.
                if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN && webView.canGoBack()) {
                    webView.goBack();
                    return true;
                }
                return false;
            }
        });
    }

    @OnClick(R.id.pub_rgt_img_left_layout)
    void clickComebackBtn() {
        finish();
    }

    class DetailWebChromeClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Hidden at every page start, including later navigations inside the WebView, so a
            // half-loaded page is not shown.
            webView.setVisibility(View.GONE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            webView.setVisibility(View.VISIBLE);
            loadingProgressLayout.dissLoadingView();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Hides the WebView and removes the loading view, so neither the spinner nor the error
            // page stays visible.
            webView.setVisibility(View.GONE);
            loadingProgressLayout.dissLoadingView();
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    }
}
