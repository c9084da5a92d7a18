// Stand-in for the QQ SDK's SystemUtils: asks the package manager for an app's version name, so QQ,
// which is not installed here, gives null; see README.
package com.tencent.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class SystemUtils {

    public static String getAppVersionName(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
