// Stand-in for the Tencent X5 web view's DownloadListener: the same call as android.webkit's, to which the stand-in WebView hands it; see README.
package com.tencent.smtt.sdk;

public interface DownloadListener extends android.webkit.DownloadListener {
}
