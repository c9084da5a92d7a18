// Stand-in for the Tencent X5 web view's WebChromeClient: its calls come from the android.webkit
// client that the stand-in WebView sets, with the X5 WebView as the view; see README.
package com.tencent.smtt.sdk;

import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;

public class WebChromeClient {

    public void onProgressChanged(WebView view, int newProgress) {
    }

    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissionsCallback callback) {
    }
}
