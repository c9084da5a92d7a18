/*
 * Single shared handler that replaces the process-wide default uncaught exception handler, writes
 * each crash's thread name and stack trace to the log and a log file, then passes the crash to the
 * handler that was there before. init must be called before crashes can be caught; calling it
 * again does nothing.
 */
package com.brivofen.fookiiapp.common;

import android.content.Context;
import android.util.Log;

import com.utils.tools.LogUtils;

/**
 * 未捕获异常的处理：把崩溃信息写入日志，再交给系统默认的处理器
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final CrashHandler INSTANCE = new CrashHandler();

    private Thread.UncaughtExceptionHandler defaultHandler;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // Without this check a second init would save this handler as the previous one, and
        // uncaughtException would call itself without end.
        if (current != this) {
            defaultHandler = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        String trace = Log.getStackTraceString(ex);
        LogUtils.e("crash in " + thread.getName() + ": " + trace);
        LogUtils.writeLogtoFile("crash in " + thread.getName() + ": " + trace);
        // The previous handler normally ends the process; with none, the crash is only logged.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }
}
