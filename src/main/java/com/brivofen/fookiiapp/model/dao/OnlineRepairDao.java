/*
 * Sends online repair requests: the list of repair tickets, submitting a ticket, rating it and
 * replying to it. The list is fetched synchronously and parsed here, so the calling thread waits
 * for the network. The other requests hand their result to the caller's Callback. Two static
 * helpers parse the JSON text of a ticket, the image array and the opinion array, into lists for
 * display.
 */
package com.brivofen.fookiiapp.model.dao;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.brivofen.fookiiapp.config.Api;
import com.brivofen.fookiiapp.entity.RepairEntity;
import com.support.http.HttpUtils;
import com.support.http.callback.Callback;
import com.support.http.callback.entity.HttpResultEntity;
import com.support.http.utils.ApiParams;
import com.utils.tools.LogUtils;
import com.utils.tools.StringUtils;

import java.util.ArrayList;

import okhttp3.Response;

public class OnlineRepairDao {
    /**
     * Blocks until the response body is read. A network or parse error is thrown to the caller.
     * When the result is missing or its state is false, an empty list is returned. When the state
     * is true, the data string is parsed as a RepairEntity array. Pages hold 20 items, offset by
     * locationCount.
     */
    public ArrayList<RepairEntity> getOnlineRepairListData(final Context ctx, String sessionId,
                                                           int locationCount) throws Exception {

        ApiParams params = new ApiParams()
                .append("session_id", sessionId)
                .append("location_count", "" + locationCount)
                .append("count", "20");
        Response response = HttpUtils.getAsync(ctx,params, Api.GET_REPAIR_LIST);
        String repairList = response.body().string();

        HttpResultEntity resultBean = JSON.parseObject(repairList, HttpResultEntity.class);
        if (resultBean != null && resultBean.state) {
            String dataJson = resultBean.data;
            return (ArrayList<RepairEntity>) JSON.parseArray(dataJson,
                    RepairEntity.class);
        }
        return new ArrayList<>();
    }

    /**
     * rowId is the ticket id and goes out as "request_id". value is the comment text and attitude
     * is the grade.
     */
    public void commitAppraiseForRepair(Context context, String sessionId, String rowId, String value, String attitude, Callback callback){
        ApiParams params = new ApiParams()
                .append("session_id", sessionId)
                .append("request_id", rowId)
                .append("comment", value)
                .append("grade", attitude);
        HttpUtils.post(context, Api.REPAIR_ADD_APPRAISE, params, callback);
    }

    /**
     * Returns null for an empty string, for "[]" or for malformed JSON, so callers must check for
     * null. Otherwise it collects the "url" field of each object; for example, [{"url":"a.jpg"}]
     * gives ["a.jpg"].
     */
    public static ArrayList<String> getImageUrlsByJson(String imgs) {
        ArrayList<String> imageUrls;
        if (StringUtils.isEmpty(imgs) || TextUtils.equals("[]", imgs)) {
            imageUrls = null;
        } else {
            try {
                JSONArray jsonArray = JSON.parseArray(imgs);
                int size = jsonArray.size();
                imageUrls = new ArrayList<>();
                for (int i = 0; i < size; i++) {
                    String url = jsonArray.getJSONObject(i).getString("url");
                    imageUrls.add(url);
                }
            } catch (JSONException e) {
                imageUrls = null;
            }
        }
        return imageUrls;
    }

    /**
     * imgUrls is sent as a single string under "img", exactly as the caller built it.
     */
    public void commitRepair(Context context, String sessionId, String imgUrls, String value, Callback callback) {
        LogUtils.e("img:" + imgUrls + "======requestContent:" + value);
        ApiParams params = new ApiParams()
                .append("session_id", sessionId)
                .append("request_content", value)
                .append("img", imgUrls);
        HttpUtils.post(context, Api.COMMIT_PROPERTY_REPAIR, params, callback);
    }

    /**
     * Follows the same null rules as getImageUrlsByJson. Each element becomes a Bundle holding its
     * "reply" text and its "source".
     */
    public static ArrayList<Bundle> getReplyListByopinion(String opinion) {
        ArrayList<Bundle> list;
        if (StringUtils.isEmpty(opinion) || TextUtils.equals("[]", opinion)) {
            list = null;
        } else {
            try {
                JSONArray jsonArray = JSON.parseArray(opinion);
                int size = jsonArray.size();
                list = new ArrayList<>();
                for (int i = 0; i < size; i++) {
                    Bundle bundle = new Bundle();
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    bundle.putString("reply", jsonObject.getString("reply"));
                    bundle.putString("source", jsonObject.getString("source"));
                    list.add(bundle);
                }
            } catch (JSONException e) {
                list = null;
            }
        }
        return list;
    }

    /**
     * The reply text goes out as "opinion", the same field that getReplyListByopinion parses.
     */
    public void commitRepairReply(Context context, String sessionId, String requestId, String reply, Callback callback) {
        ApiParams params = new ApiParams()
                .append("session_id", sessionId)
                .append("request_id", requestId)
                .append("opinion", reply);
        HttpUtils.post(context, Api.REPAIR_REPLY_PROPERTY, params, callback);
    }
}
