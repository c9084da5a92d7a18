// Stand-in for the Baidu statistics SDK's StatService: page visits are counted nowhere, so it does nothing; see README.
package com.baidu.mobstat;

import android.content.Context;

public class StatService {

    public static void onPageStart(Context context, String pageName) {
    }

    public static void onPageEnd(Context context, String pageName) {
    }
}
