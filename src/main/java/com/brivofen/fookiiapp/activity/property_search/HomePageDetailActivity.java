/*
 * Shows a detail page in a WebView, either by loading an address or by rendering supplied text as
 * HTML, chosen by the "type" and "content" extras of the starting Intent. The WebView is created
 * in code, configured, and added to a frame from the layout. Its chrome and page clients drive a
 * progress bar, geolocation prompts and deferred image loading. Leaving the screen through the
 * back key, the back button, finish or destruction runs recycle, which stops and destroys the
 * WebView and clears the held views. Page start and end are reported to the statistics service in
 * onResume and onPause.
 */
package com.brivofen.fookiiapp.activity.property_search;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.GeolocationPermissions;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.utils.safewebview.HostJsScope;
import com.utils.safewebview.InjectedChromeClient;
import com.utils.tools.StringUtils;

import java.lang.reflect.Field;

/**
 *@Description: 新闻详情页面
 */
public class HomePageDetailActivity extends BaseActivity {
    /**
     * Created in findView instead of being declared in the layout, and set back to null by
     * recycle, so later callbacks must check it for null.
     */
    WebView webView;
    @Bind(R.id.webview_parent)
    FrameLayout mWebviewParent;
    @Bind(R.id.pub_rgt_img_center_title)
    TextView titleText;
    @Bind(R.id.webview_progress)
    ProgressBar progressBar;
    private WebViewClient mWebViewClient;
    /**
     * Overwritten by the Intent extras in initData. "url" means content is an address; any other
     * value means content is body text to wrap in HTML.
     */
    private String type = "url";
    private String content = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager windowManager = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        // Hands the window manager to a static WebView callback found by reflection before the
        // layout inflates any views.
        setConfigCallback(windowManager);
        setContentView(R.layout.home_page_detail_layout); //必须在setCallback之后设置
    }

    @Override
    protected void findView() {
        ButterKnife.bind(this);
        // Built on the application context rather than the activity. It is added to the frame only
        // after initWebView has configured it.
        webView = new WebView(getApplicationContext());
        initWebView();
        mWebviewParent.addView(webView);
    }
    @Override
    protected void setListener() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this,"新闻详情");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this,"新闻详情");
    }
    @Override
    protected void onDestroy() {
        recycle();
        super.onDestroy();
    }

    @Override
    public void finish() {
        recycle();
        super.finish();
    }
    @Override
    public void onBackPressed() {
        recycle();
        super.onBackPressed();
    }

    /**
     * Can run more than once on a single exit, because finish, onBackPressed and onDestroy each
     * call it. After the first run the WebView and frame are null, so the null checks skip the
     * teardown.
     */
    private void recycle(){
        progressBar = null;
        if(null != webView){
            webView.setVisibility(View.GONE);
            webView.stopLoading();
            webView.removeAllViews();
            webView.destroy();
        }
        // Clears the window manager that onCreate stored in the static callback.
        setConfigCallback(null);
        if(null != mWebviewParent){
            mWebviewParent.removeAllViews();
        }
        webView = null;
        mWebviewParent = null;
        progressBar = null;
        mWebViewClient = null;
    }
    /**
     * activity destory 时释放某些内存泄漏的集合类
     */
    public void setConfigCallback(WindowManager windowManager) {
        // Walks a chain of declared fields by reflection, each lookup using the type of the
        // previous field, and reads the final static field with a null receiver. If that value is
        // null, nothing is set. If any field is missing or not accessible, the exception is caught
        // and printed, so the call has no effect.
        Field field = null;
        try {
            field = WebView.class.getDeclaredField("mWebViewCore");
            field = field.getType().getDeclaredField("mBrowserFrame");
            field = field.getType().getDeclaredField("sConfigCallback");
            field.setAccessible(true);
            Object configCallback = field.get(null);
            if (null == configCallback) {
                return;
            }
            field = field.getType().getDeclaredField("mWindowManager");
            field.setAccessible(true);
            field.set(configCallback, windowManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        content = intent.getStringExtra("content");
        // Chrome progress reports run from 0 to 100, so a report of 40 fills 40 percent of the
        // bar.
        progressBar.setMax(100);
        // Any type other than "url" takes the HTML path, which also sets a fixed title and a
        // single-column layout.
        if(type.equals("url")){
            webView.loadUrl(content);
        }else{
            titleText.setText("知之详细");
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            webView.getSettings().setMinimumFontSize(20);
            //加载并显示HTML代码
            webView.loadDataWithBaseURL(null, createHtml(StringUtils.getNoEmpty(content)), "text/html", "utf-8", null);
        }

    }

    private String createHtml(String content){
        // Wraps the text in a paragraph that may break words anywhere, under a viewport tag set to
        // the device width at scale 1.
        String html = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\" /><head/>" +
                "<p style=\"word-break:break-all;font-text:50px\"><font size=\"5.5\">" +
                content+
                "</font></p><html/>";
        return html;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void initWebView(){
        webView.requestFocus();
        WebSettings mWebSettings = webView.getSettings();
        // From SDK 19 on, images load with the page. On earlier versions they are held back until
        // onPageFinished turns them on.
        if (Build.VERSION.SDK_INT >= 19){
            mWebSettings.setLoadsImagesAutomatically(true);
        } else{
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
                webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            }
            mWebSettings.setLoadsImagesAutomatically(false);
        }
        // A cached copy is used whenever one exists, even a stale one; the network is used only
        // when nothing is cached.
        mWebSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        mWebSettings.setUseWideViewPort(true);//设置webview推荐使用的窗口
        mWebSettings.setSupportZoom(true);//设置是否支持缩放
        mWebSettings.setBuiltInZoomControls(true);//设置内置的缩放控件。

        mWebSettings.setJavaScriptEnabled(true);//设置WebView是否支持JavaScript。
        mWebSettings.setDefaultTextEncodingName("UTF-8");
        //将图片调整到适合WebView的大小
        mWebSettings.setLoadWithOverviewMode(true);
        //是否启用DOM存储
        mWebSettings.setDomStorageEnabled(true);
        //是否允许使用数据库
        mWebSettings.setDatabaseEnabled(true);
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        mWebSettings.setGeolocationEnabled(true);
        mWebSettings.setGeolocationDatabasePath(getFilesDir().getPath());
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebSettings.setDomStorageEnabled(true);

        InjectedChromeClient chromeClient = new InjectedChromeClient("HostApp", HostJsScope.class) {
            /**
             * webview 开启定位
             */
            @Override
            public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
                // The user is asked on each request. The false third argument to invoke means the
                // answer is not retained, so the same origin is asked again next time.
                new AlertDialog.Builder(HomePageDetailActivity.this)
                        .setMessage("是否允许 " + origin + " 获取您的位置信息？")
                        .setCancelable(false)
                        .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                callback.invoke(origin, true, false);
                            }
                        })
                        .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                callback.invoke(origin, false, false);
                            }
                        })
                        .show();
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            /**
             * 进度设置
             */
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // recycle sets progressBar to null, so progress reports that arrive after teardown
                // are ignored.
                if(null != progressBar) {
                    // At 100 the bar is hidden. A later partial value, such as 30 when another
                    // page starts loading, makes it visible again before the value is set.
                    if (newProgress == 100) {
                        progressBar.setVisibility(View.GONE);
                    } else {
                        if (progressBar.getVisibility() == View.GONE) {
                            progressBar.setVisibility(View.VISIBLE);
                        }
                        progressBar.setProgress(newProgress);
                    }
                }
            }
        };
        webView.setWebChromeClient(chromeClient);
        mWebViewClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false keeps every link loading inside this WebView rather than passing
                // it to another app.
                return false;
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                // Turns image loading back on where it was switched off for SDK versions below 19.
                // webView is null once recycle has run.
                if(null != webView){
                    if (!webView.getSettings().getLoadsImagesAutomatically()){
                        webView.getSettings().setLoadsImagesAutomatically(true);
                    }
                }
            }
        };
        webView.setWebViewClient(mWebViewClient);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean bool = true;
        // The back key goes through finish, so recycle tears down the WebView; other keys get the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            bool = false;
        } else {
            bool = super.onKeyDown(keyCode, event);

        }
        return bool;
    }

    @OnClick(R.id.pub_rgt_img_left_layout)
    void clickComebackBtn(){
        finish();
    }
}
