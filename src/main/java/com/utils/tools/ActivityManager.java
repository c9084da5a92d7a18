/*
 * A single, process-wide stack of open activities that lets them all be finished together. An
 * activity is tracked only after it has been passed to addActivity.
 */
package com.utils.tools;

import android.app.Activity;

import java.util.Stack;

/**
 * 打开中的 Activity 栈，用于退出应用时全部关闭
 */
public class ActivityManager {

    private static ActivityManager activityManager;

    private final Stack<Activity> activityStack = new Stack<Activity>();

    private ActivityManager() {
    }

    public static synchronized ActivityManager getActivityManager() {
        if (activityManager == null) {
            activityManager = new ActivityManager();
        }
        return activityManager;
    }

    public void addActivity(Activity activity) {
        // Duplicates are kept, and Stack.remove in finishActivity removes only the first match.
        activityStack.add(activity);
    }

    /**
     * 移出栈并关闭该 Activity（已在关闭中的不再 finish）
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * 关闭全部 Activity，退出应用
     */
    public void appExit() {
        // Activities are popped in reverse order of adding, so the newest one is finished first.
        while (!activityStack.isEmpty()) {
            Activity activity = activityStack.pop();
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
