/*
 * Fetches the push message list and returns the parsed list directly, not through a callback. It
 * builds the paging params, takes the Response, reads the body as text and turns the data field
 * into PushDetailEntity objects.
 */
package com.brivofen.fookiiapp.model.dao;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.brivofen.fookiiapp.config.Api;
import com.brivofen.fookiiapp.entity.PushDetailEntity;
import com.support.http.HttpUtils;
import com.support.http.callback.entity.ResponseEntity;
import com.support.http.utils.ApiParams;
import com.utils.tools.StringUtils;

import java.util.ArrayList;

import okhttp3.Response;

public class PushDao {
    public ArrayList<PushDetailEntity> getPushList(Context context, String access_token, String row_id, int location) throws Exception {
        ApiParams params = new ApiParams()
                .append("access_token", access_token)
                .append("row_id", row_id)
                .append("location", "" + location)
                .append("count", "20");
        Response response = HttpUtils.getAsync(context, params, Api.GET_PUSH_LIST);
        // body().string() reads the whole body into one string; I/O errors propagate through the
        // throws clause.
        String sResponse = response.body().string();
        // Only text that starts with { and ends with } is parsed; an empty or other body gives an
        // empty list.
        if (!StringUtils.isEmpty(sResponse) && sResponse.startsWith("{") && sResponse.endsWith("}")) {
            ResponseEntity responseEntity = JSON.parseObject(sResponse, ResponseEntity.class);
            if (responseEntity != null && responseEntity.isSuccess()) {
                ArrayList<PushDetailEntity> list = (ArrayList<PushDetailEntity>) JSON.parseArray(responseEntity.data, PushDetailEntity.class);
                if (list != null) {
                    return list;
                }
            }
        }
        // Every path that does not throw but finds no list ends here, so callers get an empty
        // list, never null.
        return new ArrayList<>();
    }
}
