// Stand-in for the Tencent X5 web view's GeolocationPermissionsCallback: answers android.webkit's
// geolocation prompt (see the stand-in WebView); see README.
package com.tencent.smtt.export.external.interfaces;

public interface GeolocationPermissionsCallback {

    void invoke(String origin, boolean allow, boolean retain);
}
