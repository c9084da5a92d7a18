/*
 * Parses a notice detail response into NoticeDetailEntity with fastjson. A body that is empty or
 * not wrapped in braces is swapped for an empty string before parsing, unlike the sibling
 * callbacks, which substitute a failure JSON.
 */
package com.support.http.callback;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.support.http.callback.entity.NoticeDetailEntity;

import okhttp3.Response;

public abstract class PropertyInfoDetailCallback extends Callback<NoticeDetailEntity> {

    @Override
    public NoticeDetailEntity parseNetworkResponse(Response response) throws Exception {
        String result = response.body().string();
        if (TextUtils.isEmpty(result) || (!result.startsWith("{") || !result.endsWith("}"))) {
            result = "";
        }
        return JSON.parseObject(result, NoticeDetailEntity.class);
    }


}
