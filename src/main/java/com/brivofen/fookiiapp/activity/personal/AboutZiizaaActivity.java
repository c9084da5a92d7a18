/*
 * Shows an about screen with a title, the app version prefixed with "V" and a bundled HTML page in
 * a WebView, all set up in onCreate, so the findView, initData and setListener hooks stay empty.
 * The left header layout is the only click target, and it goes through onBackPressed, which
 * finishes the activity and then tears down the WebView. onDestroy runs the same teardown again;
 * on that second pass the WebView block is skipped because mWebView has already been set to null.
 */
package com.brivofen.fookiiapp.activity.personal;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.baidu.upgrade.AppUpdate;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.tencent.smtt.sdk.WebView;

public class AboutZiizaaActivity extends BaseActivity implements View.OnClickListener{

    RelativeLayout pub_rgt_img_left_layout;
    TextView titleText;
    TextView versionTxt;

    ScrollView scrollView1;
    WebView mWebView;

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fookiiapp_about);

        titleText = (TextView)findViewById(R.id.pub_rgt_img_center_title);
        mWebView = (WebView)findViewById(R.id.ziizaa_about_content_webview);
        versionTxt = (TextView)findViewById(R.id.about_ziizaa_version_name);
        scrollView1 = (ScrollView)findViewById(R.id.scrollView1);
        pub_rgt_img_left_layout = (RelativeLayout)findViewById(R.id.pub_rgt_img_left_layout);
        pub_rgt_img_left_layout.setOnClickListener(this);

        // The version name comes from the upgrade library for the application context, so a name
        // of "1.2.0" is shown as "V1.2.0".
        String version = AppUpdate.getVersionName(getApplicationContext());
        String versionStr = "V"+version;
        versionTxt.setText(versionStr);
        titleText.setText(R.string.about_title);
        // Loads about.html from the app's assets folder, so the page needs no network.
        mWebView.loadUrl("file:///android_asset/about.html");
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {

    }
    
    @Override
    protected void onDestroy() {
        recycle();
        super.onDestroy();
    }

    /**
     * Teardown order: pause the view, hide it, detach both clients, stop loading, destroy it, then
     * empty the view containers and drop the references.
     */
    @SuppressWarnings("deprecation")
    private void recycle() {
        if (mWebView != null) {
            try {
                // Calls the platform WebView onPause through reflection on mWebView; any exception
                // is swallowed so the remaining teardown steps still run.
                Class.forName("android.webkit.WebView").getMethod("onPause", (Class[]) null).invoke(mWebView, (Object[]) null);
            } catch (Exception e) {
            }
            mWebView.setVisibility(View.GONE);
            mWebView.pauseTimers();
            mWebView.resumeTimers();
            mWebView.setWebChromeClient(null);
            mWebView.setWebViewClient(null);
            mWebView.stopLoading();
            mWebView.destroy();
            mWebView.removeAllViews();
        }
        if (scrollView1 != null) {
            scrollView1.removeAllViews();
        }
        // Nulling the field makes a repeated call skip the WebView block, which matters because
        // both onBackPressed and onDestroy call this method.
        mWebView = null;
        titleText = null;
    }

    @Override
    public void onBackPressed() {
        // super runs first, so the activity is already finishing when the WebView is torn down.
        super.onBackPressed();
        recycle();
    }

    void comebackClick(){
        this.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Only the header's left layout is handled; clicks from any other view are ignored.
        switch (v.getId()) {
            case R.id.pub_rgt_img_left_layout:{
                comebackClick();
                break;
            }
            default:{
                break;
            }
        }
    }

}
