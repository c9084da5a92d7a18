// Stand-in for the Tencent X5 web view's WebViewClient: its calls come from the android.webkit
// client that the stand-in WebView sets, with the X5 WebView as the view; see README.
package com.tencent.smtt.sdk;

public class WebViewClient {

    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    public void onPageFinished(WebView view, String url) {
    }

    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    }
}
