// Stand-in for Tencent XG push's XGPushConfig: gives the token that the stand-in XGPushManager made; see README.
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushConfig {

    /** Null until the device has registered once. */
    public static String getToken(Context context) {
        return XGPushManager.prefs(context).getString("token", null);
    }
}
