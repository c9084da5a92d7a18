/*
 * Shows a product's description or its after-sales text, depending on the tapped tab, by fetching
 * HTML for the "product_id" extra and rendering it in a WebView. The initial load and each tab
 * click call loadHtml, which shows the loading view, sends pid to the chosen URL and, on success,
 * loads the returned markup. requestSeq numbers the requests so that only the newest reply is
 * rendered.
 */
package com.brivofen.fookiiapp.activity.mikigoo.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.config.UrlConfig;
import com.support.http.HttpUtils;
import com.support.http.callback.HttpResultCallBack;
import com.support.http.callback.entity.HttpResultEntity;
import com.support.http.utils.ApiParams;
import com.utils.tools.StringUtils;
import com.view.CustomToast;
import com.view.LoadingProgressLayout;

import okhttp3.Call;

/**
 * 商品详情与售后服务，两个页签分别加载 "product_id" 商品的详情和售后说明(html)
 */
public class MikigooGoodsDetailActivity extends BaseActivity {

    private TextView titleText;
    private RadioButton detailBtn;
    private RadioButton serviceBtn;
    private WebView webView;
    private LoadingProgressLayout loadingProgressLayout;
    /**
     * Product id sent as "pid" with every request; read once in initData.
     */
    private String pid;
    /**
     * Counts loadHtml calls; a reply is rendered only if its number still matches this counter.
     */
    private int requestSeq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mikigoo_goods_detail_layout);
    }

    @Override
    protected void findView() {
        titleText = (TextView) findViewById(R.id.pub_rgt_img_center_title);
        detailBtn = (RadioButton) findViewById(R.id.mikigoo_goods_detail_tab_btn);
        serviceBtn = (RadioButton) findViewById(R.id.mikigoo_goods_service_tab_btn);
        webView = (WebView) findViewById(R.id.mikigoo_goods_detail_webview);
        loadingProgressLayout = (LoadingProgressLayout) findViewById(R.id.mikigoo_goods_detail_loading_layout);
    }

    @Override
    protected void initData() {
        titleText.setText("商品详情");
        WebSettings webSettings = webView.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDefaultTextEncodingName("UTF-8");

        pid = getIntent().getStringExtra("product_id");
        // The detail tab starts checked to match the first request.
        detailBtn.setChecked(true);
        loadHtml(UrlConfig.GET_GOODS_DETAIL);
    }

    @Override
    protected void setListener() {
        findViewById(R.id.pub_rgt_img_left_layout).setOnClickListener(this);
        detailBtn.setOnClickListener(this);
        serviceBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.pub_rgt_img_left_layout) {
            finish();
        } else if (id == R.id.mikigoo_goods_detail_tab_btn) {
            titleText.setText("商品详情");
            loadHtml(UrlConfig.GET_GOODS_DETAIL);
        } else if (id == R.id.mikigoo_goods_service_tab_btn) {
            titleText.setText("售后服务");
            loadHtml(UrlConfig.GET_SALED_SERVICE);
        }
    }

    /**
     * 请求成功时 data 为页面的html
     */
    private void loadHtml(String url) {
        loadingProgressLayout.showLoadingView();
        // Captures this request's number. For example, the first load gets 1 and a tap on the
        // service tab gets 2; if the detail reply then arrives with 1, it is dropped so the
        // service text is not overwritten.
        final int seq = ++requestSeq;
        ApiParams apiParams = new ApiParams();
        apiParams.append("pid", pid);
        HttpUtils.get(this, url, apiParams, new HttpResultCallBack() {
            @Override
            public void onError(Call call, Exception e) {
                // A canceled call shows no toast or error view.
                if (!call.isCanceled()) {
                    CustomToast.showToast(getApplicationContext(), R.string.net_error_msg, false);
                    loadingProgressLayout.showErrorView(R.drawable.no_net_error);
                }
            }

            @Override
            public void onResponse(HttpResultEntity response) {
                if (seq != requestSeq) {
                    return;
                }
                // An empty body counts as no content, so a blank page is never loaded.
                if (response != null && response.state && !StringUtils.isEmpty(response.data)) {
                    // Loaded with a null base URL because the HTML arrives as a string rather than
                    // from an address.
                    webView.loadDataWithBaseURL(null, response.data, "text/html", "utf-8", null);
                    loadingProgressLayout.dissLoadingView();
                } else {
                    loadingProgressLayout.showErrorView(R.drawable.icon_for_no_content);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, "美国生活馆商品详情页");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "美国生活馆商品详情页");
    }
}
