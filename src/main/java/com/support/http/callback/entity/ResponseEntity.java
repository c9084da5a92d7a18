/*
 * Base response with a ret code, a message and a data string that holds raw JSON, decoded on
 * demand.
 */
package com.support.http.callback.entity;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;

/**
 * @Description: 基础返回映射类
 */
public class ResponseEntity<T> {
    public int ret;
    public String msg;
    public String data;

    public boolean isSuccess(){
        // Only ret 0 counts as success; the callback's fallback uses -999.
        return ret == 0;
    }

    public T getEntity(Class<T> t){
        if (!TextUtils.isEmpty(data) && data.startsWith("{") && data.endsWith("}")) {
            return JSON.parseObject(data, t);
        }
        // Data that is null, empty or not brace-wrapped gives null.
        return null;
    }

    public ArrayList<T> getEntitys(Class<T> t){
        if (!TextUtils.isEmpty(data) && data.startsWith("[") && data.endsWith("]")) {
            return (ArrayList<T>) JSON.parseArray(data, t);
        }
        // Data that is not an array gives an empty list rather than null.
        return new ArrayList<T>();
    }
}
