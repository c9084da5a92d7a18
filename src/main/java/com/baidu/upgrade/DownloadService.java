/*
 * Downloads an update package through the auto-update SDK and shows its progress in a custom
 * notification with id 1. onStartCommand builds the notification, then starts the download with an
 * UpdateDownloadCallback that turns SDK events into messages for this service's Handler. The
 * Handler redraws the progress on loading messages and removes the notification on finish, failure
 * or stop. On finish it also hands the saved file to the SDK installer. The views, manager and
 * notification fields are shared by showNotification and the Handler, so showNotification must run
 * before any progress message arrives.
 */
package com.baidu.upgrade;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.view.View;
import android.widget.RemoteViews;

import com.baidu.autoupdatesdk.AppUpdateInfo;
import com.baidu.autoupdatesdk.BDAutoUpdateSDK;
import com.brivofen.fookiiapp.R;

/**
 * description：开始下载，并在通知栏中显示更新进度
 */
public class DownloadService extends Service {


    /**
     * Changes to these remote views show only when the notification is posted again.
     */
    private RemoteViews views = null;
    private NotificationManager nfm = null;
    Notification ntf;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * A Handler built with no Looper argument binds to the thread that creates the service, so the
     * callback's messages are handled on that thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                case UpdateDownloadCallback.DOWNLOAD_LOADING: {
                    // The percent arrives boxed in msg.obj; for 45 the bar is set to 45 of 100 and
                    // the text to "45%".
                    int percent = (Integer) msg.obj;
                    views.setProgressBar(R.id.notification_progress_bar, 100, percent, false);
                    views.setTextViewText(R.id.notification_progress_progress_text, percent + "%");
                    // Posting again under the same id 1 replaces the shown notification with the
                    // updated views.
                    nfm.notify(1, ntf);
                    break;
                }

                case UpdateDownloadCallback.DOWNLOAD_FINISH: {
                    nfm.cancel(1);
                    String savePath  = (String) msg.obj;
                    // msg.obj holds the path that onDownloadComplete received.
                    BDAutoUpdateSDK.cpUpdateInstall(getApplicationContext(), savePath);
                    break;
                }

                // A failed or stopped download removes the progress notification too.
                case UpdateDownloadCallback.DOWNLOAD_FAILED:
                case UpdateDownloadCallback.DOWNLOAD_STOP:
                    nfm.cancel(1);
                    break;

                // Start messages change nothing here.
                default:
                    break;
            }
        }

    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, or one without the "apkInfo" extra, posts no notification and starts no
        // download.
        if (intent != null && intent.hasExtra("apkInfo")) {
            // The notification is posted before the download starts, so the Handler's fields are
            // already set when the first message arrives.
            showNotification();

            AppUpdateInfo info = (AppUpdateInfo) intent.getParcelableExtra("apkInfo");
            if (null != info) {
                BDAutoUpdateSDK.cpUpdateDownload(getApplicationContext(), info, new UpdateDownloadCallback(handler));
            }
            return super.onStartCommand(intent, flags, startId);
        } else {
            return super.onStartCommand(intent, flags, startId);
        }
    }

    private void showNotification() {
        nfm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        views = new RemoteViews(getPackageName(), R.layout.notification_progress_layout);
        views.setImageViewResource(R.id.notification_progress_icon, R.drawable.fookii_log_2);
        views.setProgressBar(R.id.notification_progress_bar, 100, 0, false);
        views.setTextViewText(R.id.notification_progress_progress_text, "0%");
        String title = getResources().getString(R.string.app_name) + "正在更新";
        views.setTextViewText(R.id.notification_progress_title_text, title);
        views.setViewVisibility(R.id.notification_progress_bar, View.VISIBLE);
        ntf = new Notification.Builder(getApplicationContext())
                .setContent(views)
                .setContentTitle("")
                .setContentText("")
                .setSmallIcon(R.drawable.fookii_log_2)
                .setAutoCancel(true)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.fookii_log_2)).build();
        // This assignment replaces every flag the builder set, including auto-cancel. The
        // notification can then only be removed by the cancel on finish, failure or stop.
        ntf.flags = Notification.FLAG_NO_CLEAR;
        nfm.notify(1, ntf);
    }
}
