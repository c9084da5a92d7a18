// Stand-in for Tencent XG push's XGPushNotifactionCallback: the app's handler of arriving notifications; see README.
package com.tencent.android.tpush;

public interface XGPushNotifactionCallback {

    void handleNotify(XGNotifaction notifaction);
}
