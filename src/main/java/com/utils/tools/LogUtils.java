/*
 * Writes error messages to logcat under one tag and appends timestamped lines to log.txt in the
 * app's files directory. The directory comes from the context returned by App.getContext.
 */
package com.utils.tools;

import android.content.Context;
import android.util.Log;

import com.brivofen.fookiiapp.common.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日志输出：logcat 与应用目录下的日志文件
 */
public class LogUtils {

    private static final String TAG = "LogUtils";

    /**
     * 日志文件，位于应用的 files 目录
     */
    private static final String LOG_FILE_NAME = "log.txt";

    private LogUtils() {
    }

    public static void e(String msg) {
        // String.valueOf turns a null msg into the text "null", so Log.e always receives text.
        Log.e(TAG, String.valueOf(msg));
    }

    /**
     * 追加一行带时间的记录到日志文件
     */
    public static void writeLogtoFile(String text) {
        Context context = App.getContext();
        if (context == null) {
            // If the application context is not yet available, the line is dropped.
            return;
        }
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        File file = new File(context.getFilesDir(), LOG_FILE_NAME);
        Writer writer = null;
        try {
            // The file is opened in append mode, so earlier lines are kept, and the text is
            // written as UTF-8.
            writer = new OutputStreamWriter(new FileOutputStream(file, true), "UTF-8");
            writer.write(time + "    " + text + "\n");
        } catch (IOException e) {
            Log.e(TAG, "writeLogtoFile: " + e);
        } finally {
            if (writer != null) {
                try {
                    // Closing flushes the written line; a failure to close is ignored.
                    writer.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
