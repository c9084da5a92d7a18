/*
 * Reads and writes the app's local settings in one private SharedPreferences file, looked up
 * through the application context on every call. Each typed get returns a fixed default for a
 * missing key. Objects are stored as Base64 text of their Java serialization, layered on the
 * string pair. The row id helpers are thin wrappers over the same string and remove calls. Every
 * write uses commit, which writes on the calling thread before returning.
 */
package com.utils.tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.brivofen.fookiiapp.common.App;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 应用的本地缓存，全部存放在同一个 SharedPreferences 文件中
 */
public class SharedpreferencesUtil {

    private static final String PREFERENCE_NAME = "app_config";

    /**
     * 当前小区（物业）的 row_id，PropertyHomepagePresenter 也直接以字符串写入此键
     */
    private static final String CORP_ROW_ID = "row_id";

    private SharedpreferencesUtil() {
    }

    private static SharedPreferences getPreferences() {
        return App.getContext().getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 返回是否写入成功
     */
    public static boolean putString(String key, String value) {
        // commit waits for the write and reports whether it succeeded, which is the boolean passed
        // on here; the other put methods drop that result.
        return getPreferences().edit().putString(key, value).commit();
    }

    /**
     * 未保存时返回 ""
     */
    public static String getString(String key) {
        return getPreferences().getString(key, "");
    }

    public static void putInt(String key, int value) {
        getPreferences().edit().putInt(key, value).commit();
    }

    /**
     * 未保存时返回 -1
     */
    public static int getInt(String key) {
        // -1 comes back both for a missing key and for a stored -1, so callers cannot tell the two
        // apart.
        return getPreferences().getInt(key, -1);
    }

    public static void putLong(String key, long value) {
        getPreferences().edit().putLong(key, value).commit();
    }

    /**
     * 未保存时返回 0
     */
    public static long getLong(String key) {
        return getPreferences().getLong(key, 0);
    }

    public static void putBoolean(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).commit();
    }

    /**
     * 未保存时返回 false
     */
    public static boolean getBoolean(String key) {
        return getPreferences().getBoolean(key, false);
    }

    /**
     * 对象须实现 Serializable，序列化后以 Base64 字符串保存；返回是否保存成功
     */
    public static boolean putObject(String key, Object object) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(object);
            // Closing flushes the object stream into the byte buffer; reading the bytes before
            // this could give an incomplete stream.
            oos.close();
            // NO_WRAP keeps the encoded text on one line, and getObject decodes it with the same
            // flag.
            return putString(key, Base64.encodeToString(bos.toByteArray(), Base64.NO_WRAP));
        } catch (Exception e) {
            LogUtils.e("putObject " + key + ": " + e);
            return false;
        }
    }

    /**
     * 未保存或无法还原时返回 null
     */
    public static Object getObject(String key) {
        String value = getString(key);
        // An empty stored string, including one written by putString with "", is treated the same
        // as a missing key.
        if (StringUtils.isEmpty(value)) {
            return null;
        }
        try {
            ObjectInputStream ois = new ObjectInputStream(
                    new ByteArrayInputStream(Base64.decode(value, Base64.NO_WRAP)));
            try {
                return ois.readObject();
            } finally {
                ois.close();
            }
        } catch (Exception e) {
            LogUtils.e("getObject " + key + ": " + e);
            return null;
        }
    }

    /**
     * 删除该键保存的任何值
     */
    public static void clearObject(String key) {
        getPreferences().edit().remove(key).commit();
    }

    public static void saveCorpRowId(String rowId) {
        putString(CORP_ROW_ID, rowId);
    }

    public static String getCorpRowId() {
        return getString(CORP_ROW_ID);
    }

    public static void clearCorpRowId() {
        clearObject(CORP_ROW_ID);
    }
}
