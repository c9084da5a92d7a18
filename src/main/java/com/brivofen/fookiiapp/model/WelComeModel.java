/*
 * Fetches the launch-screen ad with a GET to Api.WELCOME_AD and reports the result to the given
 * Callback. A static parser turns the response into a Bundle holding "imageUrl" and "clickUrl",
 * read from the JSON fields "img1" and "url".
 */
package com.brivofen.fookiiapp.model;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brivofen.fookiiapp.config.Api;
import com.support.http.HttpUtils;
import com.support.http.callback.Callback;
import com.support.http.callback.entity.HttpResultEntity;
import com.utils.tools.StringUtils;

public class WelComeModel {

    public WelComeModel() {

    }

    public void getWelcomeAd(final Context context, Callback callback) {
        HttpUtils.get(context, Api.WELCOME_AD, null, callback);

    }

    /**
     * 从启动广告接口结果中解析图片地址和点击地址
     */
    public static Bundle getWelcomeAdByJson(HttpResultEntity result) {
        Bundle bundle = new Bundle();
        // If the result is null or its data is empty, the Bundle is returned empty, and getString
        // on it yields null for both keys.
        if (result != null) {
            String data = result.data;
            if (!StringUtils.isEmpty(data)) {
                // A JSON array, for example "[]", is replaced by an empty object so that
                // parseObject can read it. Both keys are then stored with null values.
                if (data.startsWith("[") && data.endsWith("]")) {
                    data = "{}";
                }
                // Any other non-object text reaches parseObject unchanged, and a parse failure
                // propagates to the caller.
                JSONObject object = JSON.parseObject(data);
                String imageUrl = object.getString("img1");
                String clickUrl = object.getString("url");
                bundle.putString("imageUrl", imageUrl);
                bundle.putString("clickUrl", clickUrl);
            }
        }
        return bundle;
    }

}
