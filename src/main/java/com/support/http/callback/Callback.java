package com.support.http.callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 请求回调：parseNetworkResponse 在请求线程中把应答解析为 T，
 * onResponse / onError 在主线程中回调
 */
public abstract class Callback<T> {

    /**
     * 在请求线程中调用；抛出的异常转为 onError
     */
    public abstract T parseNetworkResponse(Response response) throws Exception;

    /**
     * 网络错误、非 2xx 应答、解析异常或请求被取消（call.isCanceled()）时在主线程回调
     */
    public abstract void onError(Call call, Exception e);

    public abstract void onResponse(T response);
}
