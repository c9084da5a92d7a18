/*
 * Wraps the property-information HTTP endpoints. Each instance method packs its arguments into an
 * ApiParams under fixed server keys and hands them, with the caller's Callback, to HttpUtils, so
 * results arrive through that callback and not as a return value. The instance holds no state, so
 * one object can serve any number of calls in any order. The static helper works on the other side
 * of a request: it pulls the "content" field out of a response entity the callback has already
 * received.
 */
package com.brivofen.fookiiapp.model.dao;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brivofen.fookiiapp.config.Api;
import com.support.http.HttpUtils;
import com.support.http.callback.Callback;
import com.support.http.callback.entity.HttpResultEntity;
import com.support.http.utils.ApiParams;

/**
 * 物业资讯类数据交互层
 */
public class PropertyInfoDao {

    /**
     * 获取常用电话列表
     *
     * @param sessionId
     * @param corpId
     * @param communityId
     * @param locationCount
     * @param callback
     */
    public void getCommonTelList(Context context, String sessionId, String corpId, String communityId, int locationCount, Callback callback) {
        // The list requests share this shape: location_count is the caller's int turned into text,
        // and count is fixed at "20". Besides the URL, only type "2" separates this request from
        // getServiceInfoList.
        ApiParams params = new ApiParams()
                .append("session_id", sessionId)
                .append("corp_id", corpId)
                .append("community_id", communityId)
                .append("type", "2")
                .append("location_count", "" + locationCount)
                .append("count", "20");

        HttpUtils.get(context, Api.GET_COMMON_TEL_LIST, params, callback);
    }

    /**
     * 获取物业服务信息列表
     *
     * @param sessionId
     * @param corpId
     * @param communityId
     * @param locationCount
     * @param callback
     */
    public void getServiceInfoList(Context context, String sessionId, String corpId, String communityId, int locationCount, Callback callback) {
        // Same keys as getCommonTelList, but with type "1".
        ApiParams params = new ApiParams()
                .append("session_id", sessionId)
                .append("corp_id", corpId)
                .append("community_id", communityId)
                .append("type", "1")
                .append("location_count", "" + locationCount)
                .append("count", "20");

        HttpUtils.get(context, Api.GET_SERVICE_INFO_LIST, params, callback);
    }

    /**
     * 获取物业信息
     *
     * @param sessionId
     * @param corpId
     * @param communityId
     * @param locationCount
     * @param callback
     */
    public void getPropertyInfoList(Context context, String sessionId, String corpId, String communityId, int locationCount, Callback callback) {
        // Unlike the two lists above, this request sends no type key.
        ApiParams params = new ApiParams()
                .append("session_id", sessionId)
                .append("corp_id", corpId)
                .append("community_id", communityId)
                .append("location_count", "" + locationCount)
                .append("count", "20");

        HttpUtils.get(context, Api.GET_PROPERTY_INFO_LIST, params, callback);
    }

    /**
     * 获取物业信息详情
     *
     * @param sessionId
     * @param corpId
     * @param communityId
     * @param uid
     * @param callback
     */
    public void getPropertyInfoDetail(Context context, String sessionId, String corpId, String communityId, String uid, Callback callback) {
        // The uid argument is sent under the key "uuid", not "uid".
        ApiParams params = new ApiParams()
                .append("session_id", sessionId)
                .append("corp_id", corpId)
                .append("community_id", communityId)
                .append("uuid", uid);

        HttpUtils.get(context, Api.GET_PROPERTY_INFO_DETAIL, params, callback);
    }

    /**
     * 获取物业服务详情
     *
     * @param context
     * @param corpId
     * @param serviceId
     * @param callback
     */
    public void getPropertyServiceDetail(Context context, String corpId, String serviceId, Callback callback) {
        // No session id is sent here; only the corp and service ids go out.
        ApiParams params = new ApiParams()
                .append("corp_id", corpId)
                .append("service_id", serviceId);

        HttpUtils.get(context, Api.GET_SERVICE_INFO_DETAIL, params, callback);
    }

    /**
     * 设置电话为常用
     *
     * @param sessionId
     * @param corpId
     * @param communityId
     * @param appId
     * @param bmId
     * @param callback
     */
    public void setTelCommon(Context context, String sessionId, String corpId, String communityId, String appId, String bmId, Callback callback) {
        ApiParams params = new ApiParams()
                .append("session_id", sessionId)
                .append("app_id", appId)
                .append("corp_id", corpId)
                .append("community_id", communityId)
                .append("bm_id", bmId);

        // This is the only POST in the class; every other request uses GET.
        HttpUtils.post(context, Api.SET_TEL_COMMON_URL, params, callback);
    }

    //获取通知详情
    public static String getNoticeDetailByJson(HttpResultEntity entity) {
        // Starts as the empty string, so a null entity yields "" and not null.
        String noticeStr = "";
        if (entity != null) {
            String json = entity.data;
            // entity.data is parsed as a JSON object and its content field is read as text. For
            // data {"content":"Water off at 9"}, the result is "Water off at 9", and a missing key
            // gives null from getString.
            JSONObject object = JSON.parseObject(json);
            noticeStr = object.getString("content");
        }
        return noticeStr;
    }
}
