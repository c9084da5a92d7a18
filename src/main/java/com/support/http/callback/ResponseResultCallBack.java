/*
 * Turns a response body into a ResponseEntity with fastjson. When the trimmed body is empty or not
 * wrapped in braces, a ret -999 failure JSON is parsed instead, so isSuccess reports false rather
 * than the parse failing.
 */
package com.support.http.callback;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.support.http.callback.entity.ResponseEntity;
import com.utils.tools.LogUtils;

import okhttp3.Response;

public abstract class ResponseResultCallBack extends Callback<ResponseEntity> {

    @Override
    public ResponseEntity parseNetworkResponse(Response response) throws Exception {
        // Trimming first keeps leading or trailing whitespace and newlines from failing the brace
        // check.
        String result = response.body().string().trim();
        LogUtils.e(result);
        if (TextUtils.isEmpty(result) || (!result.startsWith("{") || !result.endsWith("}"))) {
            result = getErrorMsg();
        }
        return JSON.parseObject(result, ResponseEntity.class);
    }

    /**
     * Http 请求错误返回
     * {"ret":-999,"msg":"failed","data":"数据获取错误"}
     */
    private String getErrorMsg() {
        StringBuilder sb = new StringBuilder();
        sb.append("{\"ret\":-999,\"msg\":\"failed\",\"data\":\"数据获取错误\"}");
        return sb.toString();
    }
}
