/*
 * Wraps the owner-circle server calls. Each instance method packs its arguments into an ApiParams
 * and hands them, with the Callback passed on that same call, to HttpUtils.get for reads or
 * HttpUtils.post for writes. Results therefore arrive only through that callback, and the methods
 * return nothing. The two static methods keep a per-account publisher name in shared preferences,
 * keyed by the current login account.
 */
package com.brivofen.fookiiapp.model.dao;

import android.content.Context;

import com.brivofen.fookiiapp.config.Api;
import com.support.http.HttpUtils;
import com.support.http.callback.Callback;
import com.support.http.utils.ApiParams;
import com.utils.tools.SharedpreferencesUtil;

public class OwnerCircleDao {


    private final static String PUBLISH_OWNER_NAME = "publish_owner_name" + LoginDao.getLoginAccount();

    /**
     * Stores the name under "owner_circle_" plus the current login account, so account "1001"
     * writes key "owner_circle_1001" and each account keeps its own value. The boolean returned is
     * whatever SharedpreferencesUtil.putString returns.
     */
    public static boolean savePublishOwnerName(String userName) {
        String profileId = LoginDao.getLoginAccount();
        return SharedpreferencesUtil.putString("owner_circle_" + profileId, userName);
    }

    /**
     * Reads back the value saved by savePublishOwnerName. The key is rebuilt from the login
     * account on every call, so switching accounts switches which saved name comes back.
     */
    public static String getPublishOwnerName() {
        String profileId = LoginDao.getLoginAccount();
        return SharedpreferencesUtil.getString("owner_circle_" + profileId);
    }

    /**
     * 获取业主圈详情
     */
    public void getOwnerCircleDetailInfo(Context context, String sessionId, String appId, String serviceId, Callback callback) {
        ApiParams params = new ApiParams()
                .append("session_id", sessionId)
                .append("app_id", appId)
                .append("service_id", serviceId);
        HttpUtils.get(context, Api.GET_OWNNERCIRCLE_DETAIL, params, callback);
    }

    /**
     * 举报
     */
    public void getParamsForReport(Context context, String sessionId, String appId, String corpId, String sqId,
                                   String reportType, String content, String contact, Callback callback) {
        // Every argument goes out under its own key as given; report_type, content and contact are
        // not checked or reformatted here.
        ApiParams params = new ApiParams()
                .append("session_id", sessionId)
                .append("app_id", appId)
                .append("corp_id", corpId)
                .append("sq_id", sqId)
                .append("report_type", reportType)
                .append("content", content)
                .append("contact", contact);
        HttpUtils.post(context, Api.ADD_REPORT_FOR_OWNER_CIRCLE, params, callback);

    }

    /**
     * 获取首页数据
     */
    public void getOwnerCircleList(Context context, String appId, String corpId, String communityId,
                                   String type, String keyword, int locationCount, Callback callback) {
        // The keyword is sent under the short key "k". The paging position is turned into a string
        // with locationCount + "" and sent beside a fixed count of "20", so the page size cannot
        // be chosen by the caller.
        ApiParams params = new ApiParams()
                .append("app_id", appId)
                .append("corp_id", corpId)
                .append("community_id", communityId)
                .append("type", type)
                .append("k", keyword)
                .append("location_count", locationCount + "")
                .append("count", "20");
        HttpUtils.get(context, Api.GET_OWNNER_CIRCLE_LIST, params, callback);
    }

    /**
     * 获取发布页面数据
     */
    public void getPublishConfig(Context context, String sessionId, String appId, String corpId,
                                 String communityId, Callback callback) {
        ApiParams params = new ApiParams()
                .append("session_id", sessionId)
                .append("app_id", appId)
                .append("corp_id", corpId)
                .append("community_id", communityId);
        HttpUtils.get(context, Api.GET_PUBLISH_INFO, params, callback);
    }

    /**
     * 发布提交
     */
    public void commitOwnerCirclePublish(Context context, ApiParams params, Callback callback) {
        // Nothing is added to the caller's params, so session, app and any other required fields
        // must already be in them before this is called.
        HttpUtils.post(context, Api.COMMIT_OWNERCIRCLE_PUBLISH, params, callback);
    }

    /**
     * 获取我的发布列表
     */
    public void getRecordListForPublish(Context context, String sessionId, String appId, String corpId,
                                        String communityId, int locationCount, Callback callback) {
        // Uses the same paging pair as getOwnerCircleList, location_count as a string plus a fixed
        // count of "20", but sends no keyword or type filter.
        ApiParams params = new ApiParams()
                .append("session_id", sessionId)
                .append("app_id", appId)
                .append("corp_id", corpId)
                .append("community_id", communityId)
                .append("location_count", locationCount + "")
                .append("count", "20");
        HttpUtils.get(context, Api.GET_MY_PUBLISH, params, callback);
    }

    /**
     * 删除发布信息
     */
    public void deletePublishRecord(Context context, String sessionId, String appId, String sqId, Callback callback) {
        ApiParams params = new ApiParams()
                .append("session_id", sessionId)
                .append("app_id", appId)
                .append("sq_id", sqId);
        HttpUtils.post(context, Api.DEL_MY_PUBLISH, params, callback);
    }
}
