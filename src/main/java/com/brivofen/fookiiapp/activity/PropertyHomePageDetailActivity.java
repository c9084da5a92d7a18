/*
 * Shows a web page whose address arrives in the "content" extra, inside a WebView with JavaScript
 * and DOM storage on and wide-viewport overview scaling. The chrome client drives a progress bar,
 * and the view client swaps in an error view when a load fails. The WebView is destroyed along
 * with the activity.
 */
package com.brivofen.fookiiapp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.utils.tools.NetUtil;
import com.utils.tools.StringUtils;
import com.view.LoadingProgressLayout;

/**
 * 首页轮播图详情，显示 "content" 传入的网页地址
 */
public class PropertyHomePageDetailActivity extends BaseActivity {

    private TextView titleText;
    private ProgressBar progressBar;
    private WebView webView;
    private LoadingProgressLayout loadingLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.property_homepage_detail_layout);
    }

    @Override
    protected void findView() {
        titleText = (TextView) findViewById(R.id.pub_rgt_img_center_title);
        progressBar = (ProgressBar) findViewById(R.id.webview_progress);
        webView = (WebView) findViewById(R.id.tentcent_webview);
        loadingLayout = (LoadingProgressLayout) findViewById(R.id.property_home_page_detail_loading_layout);
    }

    @Override
    protected void initData() {
        titleText.setText("详情");
        // Progress values from onProgressChanged run from 0 to 100, so the bar uses the same
        // range.
        progressBar.setMax(100);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // The error image depends on connectivity: offline shows the no-network image,
                // while an error while online shows the no-content image.
                if (NetUtil.isConnectInternet(getApplicationContext())) {
                    loadingLayout.showErrorView(R.drawable.icon_for_no_content);
                } else {
                    loadingLayout.showErrorView(R.drawable.no_net_error);
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar hides once loading reaches 100. Any lower value, such as 35, shows the
                // bar again with that progress, so a new navigation brings it back.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }
        });

        String content = getIntent().getStringExtra("content");
        // Without an address nothing is loaded, so the progress bar, which would never reach 100,
        // is hidden by hand and the no-content view is shown.
        if (!StringUtils.isEmpty(content)) {
            webView.loadUrl(content);
        } else {
            progressBar.setVisibility(View.GONE);
            loadingLayout.showErrorView(R.drawable.icon_for_no_content);
        }
    }

    @Override
    protected void setListener() {
        findViewById(R.id.pub_rgt_img_left_layout).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.pub_rgt_img_left_layout) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, "首页轮播详情页");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "首页轮播详情页");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the WebView together with the activity; nothing uses it after this point.
        webView.destroy();
    }
}
