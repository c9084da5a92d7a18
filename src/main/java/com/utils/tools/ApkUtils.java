/*
 * Reports whether this app's process is in the foreground. It finds the running process whose name
 * equals the package name and checks that process's importance.
 */
package com.utils.tools;

import android.content.Context;

import java.util.List;

/**
 * 应用运行状态
 */
public class ApkUtils {

    private ApkUtils() {
    }

    /**
     * 本应用的进程是否在前台
     */
    public static boolean isRunningForeground(Context context) {
        android.app.ActivityManager manager = (android.app.ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<android.app.ActivityManager.RunningAppProcessInfo> processes = manager == null
                ? null : manager.getRunningAppProcesses();
        // A missing service or process list is treated as not being in the foreground.
        if (processes == null) {
            return false;
        }
        String packageName = context.getPackageName();
        for (android.app.ActivityManager.RunningAppProcessInfo process : processes) {
            // Only a process named exactly like the package counts, and the first match decides
            // the answer.
            if (process.processName.equals(packageName)) {
                return process.importance
                        == android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }
}
