/*
 * Result envelope with state, errCode, bSession and errMsg. Its data string stays raw JSON until
 * getEntity decodes an object or getEntitys decodes an array.
 */
package com.support.http.callback.entity;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;

public class HttpResultEntity<T>{

    public boolean state;
    public int errCode;
    public boolean bSession;
    public String errMsg;
    public String data;


    public T getEntity(Class<T> t){
        // Only the outer characters are checked, so malformed content inside the braces is left
        // for fastjson to reject.
        if (!TextUtils.isEmpty(data) && data.startsWith("{") && data.endsWith("}")) {
            return JSON.parseObject(data, t);
        }
        return null;
    }

    public ArrayList<T> getEntitys(Class<T> t){
        if (!TextUtils.isEmpty(data) && data.startsWith("[") && data.endsWith("]")) {
            return (ArrayList<T>) JSON.parseArray(data, t);
        }
        // Data that is not an array yields an empty list, never null.
        return new ArrayList<T>();
    }
}
