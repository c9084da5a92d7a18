// Stand-in for the Baidu auto-update SDK's BDAutoUpdateSDK: there is no update server here. The
// check answers "no newer version" (null info) unless a system property gives one; the download
// fetches that version's URL, if any, into the app's cache dir (no URL: an empty file) on a worker
// thread, reporting progress and completion; install starts the system's package installer; see README.
//   stub.update = "versionName|versionCode|size|changeLog|downloadUrl", e.g.
//   "2.1.0|210|5242880|修复了一些问题|http://example.com/app.apk" (URL may be left out); read at each check.
package com.baidu.autoupdatesdk;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The check posts its answer to the main thread, while every download callback, onStart and onFail
 * included, runs on the worker thread; this class never calls onStop.
 */
public class BDAutoUpdateSDK {

    public static void cpUpdateCheck(Context context, final CPCheckUpdateCallback callback) {
        final AppUpdateInfo info = readUpdate();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onCheckUpdateCallback(info, null);
            }
        });
    }

    public static void cpUpdateDownload(Context context, final AppUpdateInfo info, final CPUpdateDownloadCallback callback) {
        final File apk = new File(context.getCacheDir(), "update-" + info.versionCode + ".apk");
        new Thread(new Runnable() {
            @Override
            public void run() {
                callback.onStart();
                try {
                    download(info.downloadUrl, apk, callback);
                    callback.onDownloadComplete(apk.getPath());
                } catch (Exception e) {
                    callback.onFail(e, e.getMessage());
                }
            }
        }).start();
    }

    public static void cpUpdateInstall(Context context, String apkPath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(apkPath)), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static AppUpdateInfo readUpdate() {
        String setting = System.getProperty("stub.update");
        if (setting == null || setting.trim().isEmpty()) {
            return null;
        }
        String[] parts = setting.split("\\|", -1);
        AppUpdateInfo info = new AppUpdateInfo();
        info.versionName = parts[0].trim();
        info.versionCode = parts.length > 1 && !parts[1].trim().isEmpty() ? Integer.parseInt(parts[1].trim()) : 0;
        info.size = parts.length > 2 && !parts[2].trim().isEmpty() ? Long.parseLong(parts[2].trim()) : 0;
        info.changeLog = parts.length > 3 ? parts[3] : "";
        info.downloadUrl = parts.length > 4 && !parts[4].trim().isEmpty() ? parts[4].trim() : null;
        return info;
    }

    private static void download(String url, File apk, CPUpdateDownloadCallback callback) throws Exception {
        OutputStream out = new FileOutputStream(apk);
        try {
            if (url == null) {
                callback.onPercent(100, 0, 0);
                return;
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            long total = connection.getContentLength();
            InputStream in = connection.getInputStream();
            byte[] buffer = new byte[8192];
            long received = 0;
            int lastPercent = -1;
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                received += n;
                int percent = total > 0 ? (int) (received * 100 / total) : 0;
                if (percent != lastPercent) {
                    lastPercent = percent;
                    callback.onPercent(percent, received, total);
                }
            }
            in.close();
            // With no content length every step reports 0%, so a closing 100% call is sent with
            // the received size as its total.
            if (lastPercent != 100) {
                callback.onPercent(100, received, received);
            }
        } finally {
            out.close();
        }
    }
}
