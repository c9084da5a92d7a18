/*
 * Static helpers for format checks, screen metrics, the soft keyboard, progress dialogs, dialing,
 * service lookup and object copying; the private constructor keeps the class from being created.
 * Each format check goes through matches, which trims the input and requires the whole string to
 * fit a precompiled pattern. The only shared state is lastClickTime, which only the synchronized
 * isFastDoubleClick reads and writes. getStr always uses App's context, while the other helpers
 * use the context they are given.
 */
package com.brivofen.fookiiapp.common;

import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 公用的小工具：格式校验、屏幕尺寸、软键盘、进度框、拨号等
 */
public class Constant {

    /**
     * 手机号：1 开头的 11 位数字
     */
    private static final Pattern MOBILE_PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 固定电话：可带 3~4 位区号（可用 - 连接），号码 7~8 位
     */
    private static final Pattern FIXED_PHONE = Pattern.compile("^(0\\d{2,3}-?)?\\d{7,8}$");

    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    /**
     * Exactly six digits and nothing else once trimmed, so "518000" passes and "518 000" fails.
     */
    private static final Pattern ZIPCODE = Pattern.compile("^\\d{6}$");

    /**
     * 两次点击间隔小于此值（毫秒）视为重复点击
     */
    private static final long FAST_CLICK_INTERVAL = 500;

    /**
     * -1 means no click has been accepted yet; the value is shared by every caller in the process.
     */
    private static long lastClickTime = -1;

    private Constant() {
    }

    /**
     * Null gives false instead of throwing, and surrounding spaces are ignored, so " 13800138000 "
     * passes the mobile check.
     */
    private static boolean matches(Pattern pattern, String value) {
        return value != null && pattern.matcher(value.trim()).matches();
    }

    /**
     * 手机号格式
     */
    public static boolean telMatcher(String tel) {
        return matches(MOBILE_PHONE, tel);
    }

    /**
     * 固定电话格式
     */
    public static boolean mobileMatcher(String phone) {
        return matches(FIXED_PHONE, phone);
    }

    public static boolean emailMatcher(String email) {
        return matches(EMAIL, email);
    }

    /**
     * 邮政编码为 6 位数字
     */
    public static boolean matcherZipcode(String zipcode) {
        return matches(ZIPCODE, zipcode);
    }

    /**
     * 距上次（未被拦下的）点击不足 500 毫秒时返回 true
     */
    public static synchronized boolean isFastDoubleClick() {
        // elapsedRealtime counts from boot and is not moved by wall-clock changes, so changing the
        // system time cannot make a click look fast or slow.
        long time = SystemClock.elapsedRealtime();
        long interval = time - lastClickTime;
        // Only accepted clicks move lastClickTime: accepted at 10000, a click at 10300 (300 ms)
        // returns true and leaves 10000, so a click at 10600 is accepted though it is only 300 ms
        // after the previous one.
        if (lastClickTime >= 0 && interval > 0 && interval < FAST_CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * 应用的字符串资源
     */
    public static String getStr(int resId) {
        // Goes through App's context instead of a parameter, so it can be called without a Context
        // at hand.
        return App.getContext().getString(resId);
    }

    /**
     * Multiplies by the screen density and adds 0.5 before truncating to round to the nearest
     * pixel: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, so 28.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 屏幕宽度（像素）
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 屏幕分辨率，如 "1080*1920"
     */
    public static String getRevolation(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels + "*" + metrics.heightPixels;
    }

    /**
     * 收起 view 所在窗口的软键盘
     */
    public static void hintSoftKeyboard(Context context, View view) {
        // view must not be null; a view that is not attached gives a null token, which
        // hideSoftInput ignores.
        hideSoftInput(context, view.getWindowToken());
    }

    public static void hideSoftInput(Context context, IBinder windowToken) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Does nothing when the input service is unavailable or there is no window token.
        if (imm != null && windowToken != null) {
            imm.hideSoftInputFromWindow(windowToken, 0);
        }
    }

    /**
     * 显示不可取消的进度框
     */
    public static ProgressDialog showDialog(Context context, String title, String message) {
        // The caller owns the returned dialog and must dismiss it, since it cannot be cancelled by
        // the user.
        return ProgressDialog.show(context, title, message);
    }

    /**
     * 打开拨号界面并填好号码
     */
    public static void callTelPhone(Context context, String phoneNum) {
        // ACTION_DIAL only fills in the dialer and places no call; phoneNum is appended to "tel:"
        // as given, without encoding.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum));
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 名为 className 的服务是否在运行
     */
    public static boolean isServiceWork(Context context, String className) {
        // On newer Android versions getRunningServices lists only the calling app's own services,
        // so services of other apps are not found.
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> services = manager == null
                ? null : manager.getRunningServices(Integer.MAX_VALUE);
        if (services == null) {
            return false;
        }
        for (ActivityManager.RunningServiceInfo info : services) {
            // The full class name, package included, must match exactly.
            if (info.service.getClassName().equals(className)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 通过序列化复制整个对象（对象及其成员须实现 Serializable）
     */
    @SuppressWarnings("unchecked")
    public static <T extends Serializable> T deepClone(T object) throws IOException, ClassNotFoundException {
        // Writes the whole object graph to memory and reads it back, giving a new copy that shares
        // no objects with the input; any member that is not Serializable makes writeObject throw.
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream(bos);
        oos.writeObject(object);
        // Closing flushes the stream, so the bytes taken by toByteArray are complete.
        oos.close();
        ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(bos.toByteArray()));
        try {
            return (T) ois.readObject();
        } finally {
            ois.close();
        }
    }
}
