// Stand-in for Tencent XG push's XGPushManager: there is no push server here. Registering answers
// with this device's token (made up once and kept in the app's preferences) on the main thread;
// the notification callback is kept, and deliverNotification (called by a test or the start)
// hands it a notification as the push service would; see README.
package com.tencent.android.tpush;

import android.app.Notification;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class XGPushManager {
    private static XGPushNotifactionCallback notifactionCallback;

    public static void registerPush(Context context, String account, final XGIOperateCallback callback) {
        SharedPreferences prefs = prefs(context);
        String token = prefs.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("token", token).apply();
        }
        final String answer = token;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(answer, 0);
            }
        });
    }

    public static void unregisterPush(Context context) {
    }

    public static void setNotifactionCallback(XGPushNotifactionCallback callback) {
        notifactionCallback = callback;
    }

    /**
     * Delivers a notification as the push service would: to the callback set by the app, which
     * posts it with doNotify, or, with no callback, posted at once.
     */
    public static void deliverNotification(Context context, String title, String content, String customContent) {
        Notification notification = new Notification.Builder(context)
                .setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setAutoCancel(true)
                .build();
        XGNotifaction notifaction = new XGNotifaction(context, notification, customContent);
        if (notifactionCallback != null) {
            notifactionCallback.handleNotify(notifaction);
        } else {
            notifaction.doNotify();
        }
    }

    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("xg_push_stub", Context.MODE_PRIVATE);
    }
}
