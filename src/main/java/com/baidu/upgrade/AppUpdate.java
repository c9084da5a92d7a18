/*
 * Reads the installed app's version name from the package manager; if the lookup throws
 * NameNotFoundException, the stack trace is printed and an empty string is returned.
 */
package com.baidu.upgrade;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 应用版本信息
 */
public class AppUpdate {

    /**
     * 获取当前应用的版本名称，如 "2.1.0"
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}
