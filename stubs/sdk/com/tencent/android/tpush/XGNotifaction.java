// Stand-in for Tencent XG push's XGNotifaction: an arrived notification, made by
// XGPushManager.deliverNotification, that the handler may change before doNotify posts it; see README.
package com.tencent.android.tpush;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

public class XGNotifaction {
    private static int lastId;

    private final Context context;
    private final Notification notifaction;
    private final String customContent;
    private final int id;

    XGNotifaction(Context context, Notification notifaction, String customContent) {
        this.context = context;
        this.notifaction = notifaction;
        this.customContent = customContent;
        this.id = ++lastId;
    }

    public Notification getNotifaction() {
        return notifaction;
    }

    public String getCustomContent() {
        return customContent;
    }

    public void doNotify() {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(id, notifaction);
    }
}
