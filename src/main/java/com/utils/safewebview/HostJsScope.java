/*
 * Static methods that InjectedChromeClient exposes to web pages. The WebView comes first and is
 * filled in on the Java side, not by the page.
 */
package com.utils.safewebview;

import android.webkit.WebView;

import com.view.CustomToast;

/**
 * 网页经 InjectedChromeClient 调用的方法（页面里是 HostApp.方法名(参数)），第一个参数都是所在的 WebView
 */
public class HostJsScope {

    /**
     * 网页里弹出提示：HostApp.toast("...")
     */
    public static void toast(WebView webView, String message) {
        CustomToast.showToast(webView.getContext(), message, false);
    }
}
