/*
 * Wraps OkHttpUtils request builders for the app's HTTP calls. The GET overloads use getUrl to
 * build a query string from ApiParams, tag the request with the Context and run it through a
 * Callback. POST sends the params as a form body instead. The getAsync variants return the
 * Response to the caller, and cancel drops the calls tagged with a given Context.
 */
package com.support.http;

import android.content.Context;
import android.net.Uri;

import com.support.http.callback.Callback;
import com.support.http.utils.ApiParams;
import com.utils.tools.LogUtils;

import java.io.File;
import java.util.Iterator;
import java.util.Map;

import okhttp3.Response;

public class HttpUtils {
    /**
     * Default timeout for the overloads that take none.
     */
    private static final int OUT_TIME = 15000;

    public static void get(Context context, String serviceName, ApiParams apiParams, Callback callback) {
        String url = getUrl(serviceName, apiParams);
        get(context, url, OUT_TIME, callback);
    }

    public static void get(Context context, String serviceName, ApiParams apiParams, long outTime, Callback callback) {
        String url = getUrl(serviceName, apiParams);
        get(context, url, outTime, callback);
    }

    /**
     * One value sets the connect, read and write timeouts alike.
     */
    public static void get(Context context, String url, long connTimeOut,
                           Callback callback) {
        OkHttpUtils.get().tag(context).url(url).build().connTimeOut(connTimeOut)
                .readTimeOut(connTimeOut)
                .writeTimeOut(connTimeOut)
                .execute(callback);
    }


    /**
     * serviceName is used as the whole URL and apiParams go into the form body; only the connect
     * timeout is set here.
     */
    public static void post(Context context, String serviceName, ApiParams apiParams, long timeOut, Callback callback) {
        OkHttpUtils.post().tag(context).url(serviceName).params(apiParams).build().connTimeOut(timeOut).execute(callback);
    }

    public static void post(Context context, String serviceName, ApiParams apiParams, Callback callback) {
        post(context, serviceName, apiParams, OUT_TIME, callback);
    }

    /**
     * execute() without a callback hands the Response straight back and lets errors propagate as
     * exceptions.
     */
    public static Response getAsync(Context context, long connTimeOut, String url) throws Exception {
        return OkHttpUtils.get().tag(context).url(url).build().connTimeOut(connTimeOut).execute();
    }

    public static Response getAsync(Context context, ApiParams apiParams, long connTimeOut, String serviceName) throws Exception {
        String url = getUrl(serviceName, apiParams);
        return getAsync(context, connTimeOut, url);
    }

    public static Response getAsync(Context context, ApiParams apiParams, String serviceName) throws Exception {
        String url = getUrl(serviceName, apiParams);
        return getAsync(context, OUT_TIME, url);
    }

    /**
     * No tag is set here or in uploadFile, so cancel(context) cannot stop these calls.
     */
    public static void downloadFile(String url, Callback callback) {
        OkHttpUtils.get().url(url).build().execute(callback);
    }

    public static void uploadFile(File file, String url, Callback callback) {
        LogUtils.e("uploadFile:" + url);
        OkHttpUtils.post().addFile("tempFile", file.getName(), file).url(url).build().execute(callback);
    }

    /**
     * Matches the tag(context) set in get, post and getAsync.
     */
    public static void cancel(Context context) {
        OkHttpUtils.getInstance().cancelTag(context);
    }

    /**
     * Example: "a/b" with {k=1} gives "a/b?k=1", and "a/b?x=2" gives "a/b?x=2&k=1". Keys and
     * values are appended in HashMap iteration order, values percent-encoded except spaces, which
     * OkHttp encodes itself. A null url throws at contains().
     */
    public static String getUrl(String url, ApiParams apiParams) {

        StringBuilder sb = new StringBuilder();
        sb.append(url);

        // A url with neither ? nor & gets a ?, so "a/b" with null or empty params returns "a/b?".
        if (!url.contains("?") && !url.contains("&")) {
            sb.append("?");
        }
        if (null != apiParams) {
            LogUtils.e("" + apiParams.size());
            // The separator is skipped when the builder already ends in ?, for example right after
            // the step above.
            if (!sb.toString().endsWith("?")) sb.append("&");

            Iterator<Map.Entry<String, String>> iter = apiParams.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry<String, String> entry = iter.next();
                String key = entry.getKey();
                String val = entry.getValue();
                LogUtils.e(key + ":" + val);
                sb.append(key + "=").append(Uri.encode(val, " ")).append("&");
            }

            // Drops the & left after the last pair; with empty params nothing was added, so the
            // string is left as it was.
            if (sb.toString().endsWith("&")) {
                sb.deleteCharAt(sb.length() - 1);
            }

        }
        LogUtils.e(sb.toString());
        return sb.toString();
    }
}
