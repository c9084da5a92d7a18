/*
 * Shows a web page whose address arrives in the "url" intent extra, inside an SDK WebView with a
 * progress bar and a loading/error layout. initData configures the WebView, attaches the client,
 * chrome client and download listener, and then loads the page. The chrome client drives the
 * progress bar, and the client swaps in an error view when loading fails. Geolocation requests are
 * confirmed through a dialog and downloads are handed to another app. The soft keyboard is hidden
 * on start, on pause, on a back press and on the back button, and onDestroy tears the WebView down
 * before the activity itself is destroyed.
 */
package com.brivofen.fookiiapp.activity.business_circle;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.utils.collection.CollectionDao;
import com.utils.tools.NetUtil;
import com.utils.tools.StringUtils;
import com.view.LoadingProgressLayout;

public class BusinessCircleLoadUrlActivity extends BaseActivity {

    @Bind(R.id.webview_progress) ProgressBar progressBar;

    @Bind(R.id.tentcent_webview) WebView webView;

    @Bind(R.id.property_home_page_detail_loading_layout) LoadingProgressLayout loadingLayout;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.property_homepage_detail_layout);
    }

    @Override protected void findView() {
        ButterKnife.bind(this);
    }

    @Override protected void initData() {
        // A maximum of 100 matches the 0–100 percentage that onProgressChanged receives. This step
        // relies on findView having already bound the views.
        progressBar.setMax(100);
        initWebView();
        loadWebView();
    }

    @Override protected void setListener() {
    }

    private void initWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.setFocusable(false);
        // On KitKat and later, images load automatically from the start. Older versions rely on
        // onPageFinished to switch this on, and on Honeycomb or later they also get a hardware
        // layer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.setLoadsImagesAutomatically(true);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            }
            webSettings.setLoadWithOverviewMode(false);
        }
        // Cached content is used whenever it is present, even if it is stale, and the network is
        // used only when nothing is cached.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setGeolocationEnabled(true);
        // Geolocation permission data is stored under the app's private files directory.
        webSettings.setGeolocationDatabasePath(this.getFilesDir().getPath());
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webView.setDownloadListener(new MyWebViewDownLoadListener());
        webView.setWebChromeClient(webChromeClient);
        webView.setWebViewClient(webViewClient);
    }

    WebViewClient webViewClient = new WebViewClient() {
        @Override public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
            // Once a page has finished, automatic image loading is switched on if it is off. Here
            // webView is the callback parameter, which shadows the field.
            if (webView != null && !webView.getSettings().getLoadsImagesAutomatically()) {
                webView.getSettings().setLoadsImagesAutomatically(true);
            }
        }

        @Override
        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            super.onReceivedError(webView, errorCode, description, failingUrl);
            // With a connection, the failure is shown as "no content" and the page stays visible.
            // Without a connection, the no-network image is shown and the WebView is hidden.
            if (NetUtil.isConnectInternet(getApplicationContext())) {
                loadingLayout.showErrorView(R.drawable.icon_for_no_content);
            } else {
                loadingLayout.showErrorView(R.drawable.no_net_error);
                webView.setVisibility(View.GONE);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String urlString) {
            // Returning false lets the WebView follow every link itself instead of handing it to
            // another app.
            return false;
        }

    };

    WebChromeClient webChromeClient = new WebChromeClient() {

        @Override public void onProgressChanged(WebView view, int newProgress) {
            if (progressBar != null) {
                // For example, a value of 40 sets the bar to 40 and shows it again if an earlier
                // load hid it, while 100 hides the bar.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setProgress(newProgress);
                    if (progressBar.getVisibility() == View.GONE) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(final String origin,
                final GeolocationPermissionsCallback callback) {
            // The request is granted only through the positive button. Cancelling or dismissing
            // the dialog denies it, and the final false asks that the choice not be retained for
            // that origin.
            new AlertDialog.Builder(BusinessCircleLoadUrlActivity.this)
                    .setMessage(origin + " 请求获取您的位置信息")
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override public void onClick(DialogInterface dialog, int which) {
                            callback.invoke(origin, true, false);
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override public void onClick(DialogInterface dialog, int which) {
                            callback.invoke(origin, false, false);
                        }
                    })
                    .setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override public void onCancel(DialogInterface dialog) {
                            callback.invoke(origin, false, false);
                        }
                    })
                    .show();
        }
    };

    private class MyWebViewDownLoadListener implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                long contentLength) {
            // Downloads are not handled inside the app: the URL goes out as an ACTION_VIEW intent,
            // and startActivity throws if no app can handle it.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }

    private void loadWebView() {
        String url = getIntent().getStringExtra("url");
        // Without a usable url extra nothing loads, and the progress bar keeps its current state.
        if (!StringUtils.isEmpty(url)) {
            progressBar.setVisibility(View.VISIBLE);
            webView.loadUrl(url);
        }
    }

    @OnClick(R.id.pub_rgt_img_left_layout) void comebackClick() {
        hiddenSoftKeyBroad();
        finish();
    }

    @Override protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, "社区商圈链接");
        // The page label and the argument 39 match those passed in onPause.
        CollectionDao.onResume(39);
    }

    @Override protected void onPause() {
        super.onPause();
        hiddenSoftKeyBroad();
        StatService.onPageEnd(this, "社区商圈链接");
        CollectionDao.onPause(39);
    }

    @Override protected void onDestroy() {
        // Loading is stopped and the WebView is detached from its parent before destroy, so it is
        // never destroyed while still attached. All of this runs before super.onDestroy.
        if (webView != null) {
            webView.stopLoading();
            if (webView.getParent() instanceof ViewGroup) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            webView.removeAllViews();
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override public boolean dispatchKeyEvent(KeyEvent event) {
        // Acting only on the first ACTION_DOWN of Back hides the keyboard once per press. The
        // event is still passed on, so normal back handling runs.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN
                && event.getRepeatCount() == 0) {
            hiddenSoftKeyBroad();
        }
        return super.dispatchKeyEvent(event);
    }

    @Override protected void onStart() {
        super.onStart();
        hiddenSoftKeyBroad();
    }
}
