/*
 * Parses a paid property fee response into PropertyFeePaidEntity with fastjson. An empty body, or
 * one not wrapped in braces, is replaced by a fixed failure JSON with bSession and state false and
 * an empty amount, so parsing always gets an object.
 */
package com.support.http.callback;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.brivofen.fookiiapp.entity.PropertyFeePaidEntity;

import okhttp3.Response;

/**
 * @Description: 已缴物业费查询
 */
public abstract class PropertyFeePaidCallback extends Callback<PropertyFeePaidEntity> {

    @Override
    public PropertyFeePaidEntity parseNetworkResponse(Response response) throws Exception {
        String result = response.body().string();
        if (TextUtils.isEmpty(result) || (!result.startsWith("{") || !result.endsWith("}"))) {
            result = getErrorMsg();
        }
        return JSON.parseObject(result, PropertyFeePaidEntity.class);
    }

    private String getErrorMsg() {
        StringBuilder sb = new StringBuilder();
        sb.append("{\"bSession\":false,\"state\":false,\"msg\":\"数据获取错误\",\"amount\":\"\"}");
        return sb.toString();
    }

}
