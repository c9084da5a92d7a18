/*
 * Starts an activity by its class from any Context.
 */
package com.utils.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * 页面跳转
 */
public class IntentUtil {

    private IntentUtil() {
    }

    /**
     * 打开 cls 页面；context 不是 Activity 时以新任务打开
     */
    public static void startActivity(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-activity context, such as the application, needs a
            // new task, which Android otherwise refuses.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
