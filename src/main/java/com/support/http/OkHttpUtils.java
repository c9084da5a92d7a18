/*
 * Wraps one shared OkHttpClient for building and running GET and POST requests. get() or post()
 * starts a RequestBuilder, whose build() turns url, params, tag and files into an okhttp Request
 * wrapped in a RequestCall that can override timeouts per call. The asynchronous path parses the
 * response on OkHttp's worker thread through the Callback, then posts onResponse or onError to a
 * main-looper Handler. Both the Handler and the client belong to the lazily created singleton.
 * cancelTag finds calls by request tag in the shared dispatcher.
 */
package com.support.http;

import android.os.Handler;
import android.os.Looper;

import com.support.http.callback.Callback;
import com.support.http.utils.Exceptions;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * OkHttp 的封装：一个共用的 OkHttpClient，get()/post() 建立请求，
 * 应答在请求线程中解析，结果通过主线程的 Handler 回调
 */
public class OkHttpUtils {

    /**
     * volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile OkHttpUtils instance;

    private final OkHttpClient okHttpClient;
    private final Handler mainHandler;

    private OkHttpUtils() {
        okHttpClient = new OkHttpClient();
        // Bound to the main looper, so anything posted here runs on the UI thread whichever thread
        // posts it.
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public static OkHttpUtils getInstance() {
        // The outer check skips locking once the instance exists; the inner check keeps two
        // threads racing on first use from building two instances.
        if (instance == null) {
            synchronized (OkHttpUtils.class) {
                if (instance == null) {
                    instance = new OkHttpUtils();
                }
            }
        }
        return instance;
    }

    public static RequestBuilder get() {
        return new RequestBuilder(false);
    }

    /**
     * 参数以表单提交，加了文件时为 multipart
     */
    public static RequestBuilder post() {
        return new RequestBuilder(true);
    }

    /**
     * 取消 tag 相同（equals）的全部排队中和进行中的请求
     */
    public void cancelTag(Object tag) {
        // With a null tag it returns without canceling anything, even calls that were built
        // without a tag.
        if (tag == null) {
            return;
        }
        // The queue and the running set are both scanned, so a call is caught whether or not it
        // has started; calls made through a per-call timeout client share this dispatcher because
        // newBuilder keeps it.
        for (Call call : okHttpClient.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : okHttpClient.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    public static class RequestBuilder {
        private final boolean isPost;
        private Object tag;
        private String url;
        private Map<String, String> params;
        private final List<FileInput> files = new ArrayList<FileInput>();

        RequestBuilder(boolean isPost) {
            this.isPost = isPost;
        }

        public RequestBuilder tag(Object tag) {
            this.tag = tag;
            return this;
        }

        public RequestBuilder url(String url) {
            this.url = url;
            return this;
        }

        public RequestBuilder params(Map<String, String> params) {
            this.params = params;
            return this;
        }

        public RequestBuilder addFile(String name, String filename, File file) {
            files.add(new FileInput(name, filename, file));
            return this;
        }

        public RequestCall build() {
            if (url == null) {
                Exceptions.illegalArgument("url can not be null.");
            }
            // The tag set here is what cancelTag later compares with equals; a null tag leaves the
            // request untagged.
            Request.Builder builder = new Request.Builder().url(url).tag(tag);
            if (isPost) {
                // For POST the params always go into the body, never into the query string.
                builder.post(buildBody());
            } else if (params != null) {
                // A GET carries its params in the query string.
                HttpUrl.Builder query = HttpUrl.get(url).newBuilder();
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    query.addQueryParameter(entry.getKey(), entry.getValue());
                }
                // The rebuilt URL keeps any query already in url and appends each param after it,
                // e.g. url with "?a=1" plus params {b=2} gives "?a=1&b=2".
                builder.url(query.build());
            }
            return new RequestCall(builder.build());
        }

        private RequestBody buildBody() {
            // A null params map is treated as empty, so a POST with no params and no files still
            // sends an empty form body.
            Map<String, String> values = params == null ? new LinkedHashMap<String, String>() : params;
            if (files.isEmpty()) {
                FormBody.Builder form = new FormBody.Builder();
                for (Map.Entry<String, String> entry : values.entrySet()) {
                    // Null values are sent as empty strings instead of being passed on as null.
                    form.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
                }
                return form.build();
            }
            // Adding even one file switches the whole body to multipart/form-data, with the params
            // as plain parts ahead of the file parts.
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> entry : values.entrySet()) {
                multipart.addFormDataPart(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
            for (FileInput input : files) {
                // The part's content type is guessed from the filename extension; when it cannot
                // be guessed, e.g. a name with no extension, application/octet-stream is used.
                String type = URLConnection.guessContentTypeFromName(input.filename);
                MediaType mediaType = MediaType.parse(type == null ? "application/octet-stream" : type);
                multipart.addFormDataPart(input.name, input.filename, RequestBody.create(mediaType, input.file));
            }
            return multipart.build();
        }
    }

    private static class FileInput {
        final String name;
        final String filename;
        final File file;

        FileInput(String name, String filename, File file) {
            this.name = name;
            this.filename = filename;
            this.file = file;
        }
    }

    /**
     * 一次请求；超时以毫秒计，未设置的沿用共用 client 的默认值
     */
    public static class RequestCall {
        private final Request request;
        /**
         * Timeouts in milliseconds; 0 or a negative value keeps the shared client's setting.
         */
        private long connTimeOut;
        private long readTimeOut;
        private long writeTimeOut;

        RequestCall(Request request) {
            this.request = request;
        }

        public RequestCall connTimeOut(long connTimeOut) {
            this.connTimeOut = connTimeOut;
            return this;
        }

        public RequestCall readTimeOut(long readTimeOut) {
            this.readTimeOut = readTimeOut;
            return this;
        }

        public RequestCall writeTimeOut(long writeTimeOut) {
            this.writeTimeOut = writeTimeOut;
            return this;
        }

        private Call newCall() {
            OkHttpClient client = getInstance().okHttpClient;
            // A derived client is built only when some timeout is set, e.g. readTimeOut(5000)
            // alone changes just the read timeout to 5 s and leaves connect and write as they are.
            if (connTimeOut > 0 || readTimeOut > 0 || writeTimeOut > 0) {
                OkHttpClient.Builder builder = client.newBuilder();
                if (connTimeOut > 0) {
                    builder.connectTimeout(connTimeOut, TimeUnit.MILLISECONDS);
                }
                if (readTimeOut > 0) {
                    builder.readTimeout(readTimeOut, TimeUnit.MILLISECONDS);
                }
                if (writeTimeOut > 0) {
                    builder.writeTimeout(writeTimeOut, TimeUnit.MILLISECONDS);
                }
                client = builder.build();
            }
            return client.newCall(request);
        }

        /**
         * 同步执行，由调用者读取并关闭应答
         */
        public Response execute() throws IOException {
            // Runs on the calling thread and blocks; the Callback path and the main handler are
            // not involved.
            return newCall().execute();
        }

        /**
         * 异步执行：应答在请求线程中由 callback 解析，结果在主线程回调
         */
        public <T> void execute(final Callback<T> callback) {
            newCall().enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    sendError(call, e, callback);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        // A call canceled after its response arrived is still reported as an error
                        // instead of being parsed.
                        if (call.isCanceled()) {
                            sendError(call, new IOException("Canceled"), callback);
                            return;
                        }
                        // Non-2xx codes, e.g. 404, become an IOException carrying the code, and
                        // the body never reaches the parser.
                        if (!response.isSuccessful()) {
                            sendError(call, new IOException("request failed, response code: "
                                    + response.code()), callback);
                            return;
                        }
                        // Parsing runs here on OkHttp's worker thread; only the parsed result
                        // crosses over to the main thread.
                        T result = callback.parseNetworkResponse(response);
                        sendResponse(result, callback);
                    } catch (Exception e) {
                        // Exceptions thrown by the parser are routed to onError as well.
                        sendError(call, e, callback);
                    } finally {
                        // The body is closed in every branch, so parseNetworkResponse has to read
                        // whatever it needs before returning.
                        if (response.body() != null) {
                            response.body().close();
                        }
                    }
                }
            });
        }

        private <T> void sendError(final Call call, final Exception e, final Callback<T> callback) {
            // Posted rather than called directly, so onError runs on the UI thread after this
            // worker callback has returned.
            getInstance().mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(call, e);
                }
            });
        }

        private <T> void sendResponse(final T result, final Callback<T> callback) {
            getInstance().mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onResponse(result);
                }
            });
        }
    }
}
