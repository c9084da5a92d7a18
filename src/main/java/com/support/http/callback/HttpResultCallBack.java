/*
 * Converts a raw response body into HttpResultEntity with fastjson. A leading byte-order mark is
 * stripped. Any body not framed by braces is replaced by a result with state false and errCode
 * -999, so the callback gets an entity instead of a parse error.
 */
package com.support.http.callback;

import com.alibaba.fastjson.JSON;
import com.support.http.callback.entity.HttpResultEntity;
import com.utils.tools.LogUtils;
import com.utils.tools.StringUtils;

import okhttp3.Response;

public abstract class HttpResultCallBack extends Callback<HttpResultEntity> {

    @Override
    public HttpResultEntity parseNetworkResponse(Response response) throws Exception {
        String result = response.body().string();

        // A leading U+FEFF would make the startsWith("{") check below fail even for valid JSON.
        if (!StringUtils.isEmpty(result) && result.startsWith("\uFEFF")) {
            result = result.substring(1);
        }
        LogUtils.e(result);
        if (StringUtils.isEmpty(result) || (!result.startsWith("{") || !result.endsWith("}"))) {
            result = getErrorResult();
        }
        return JSON.parseObject(result, HttpResultEntity.class);
    }

    /**
     * Http 请求错误返回
     */
    private String getErrorResult() {
        StringBuilder sb = new StringBuilder();
        sb.append("{\"state\":false,\"errCode\":-999,\"errMsg\":\"数据错误\",\"data\":\"\"}");
        return sb.toString();
    }
}
