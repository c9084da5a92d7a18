/*
 * Holds the house and community requests: searching communities and houses, binding a house by
 * hand or by code, loading the user's houses and removing one. Each request hands its result to
 * the caller's Callback. hasRecommend reads recommended houses cached in shared preferences under
 * "recommendHouseInfo" to tell whether any still waits for the user to confirm it.
 */
package com.brivofen.fookiiapp.model.dao;

import android.content.Context;

import com.brivofen.fookiiapp.config.Api;
import com.brivofen.fookiiapp.entity.BindHouseEntity;
import com.support.http.HttpUtils;
import com.support.http.callback.Callback;
import com.support.http.utils.ApiParams;
import com.utils.tools.ListUtils;
import com.utils.tools.SharedpreferencesUtil;

import java.util.ArrayList;

public class HouseDao {

    /**
     * Pages of 20 communities, offset by locationCount. The search text travels as "k".
     */
    public void getCommunityList(Context context, String uid, String cityId, String key, int locationCount, Callback callback){
        ApiParams params=new ApiParams().append("uid",uid )
                .append("city_id", cityId)
                .append("k", key)
                .append("version_new", "1")
                .append("location_count", "" + locationCount)
                .append("count", "20");
        HttpUtils.get(context, Api.GET_COMMUNITY_LIST, params, callback);
    }

    /**
     * Lists houses in one community of one property company, filtered by the text in "k". No token
     * is sent.
     */
    public void getHouseListForSearch(Context context, String corpId, String communityId, String appId, String key, Callback callback){
        ApiParams params = new ApiParams()
                .append("corp_id", corpId)
                .append("community_id", communityId)
                .append("app_id", appId)
                .append("k", key);
        HttpUtils.get(context, Api.GET_HOUSE_LIST_FOR_SEARCH, params, callback);
    }

    /**
     * Binds a house picked from the search by sending its ids and the owner's name. Unlike
     * bindHouseByCode, this one is a GET request.
     */
    public void bindHouseByManual(Context context, String accessToken, String corpId, String communityId,
                                  String appId, String houseId, String ownerName, Callback callback){
        ApiParams params = new ApiParams()
                .append("access_token",accessToken)
                .append("corp_id", corpId)
                .append("community_id", communityId)
                .append("app_id", appId)
                .append("house_id", houseId)
                .append("owner_name", ownerName);
        HttpUtils.get(context, Api.BIND_HOUSE_BY_MANUAL, params, callback);
    }

    /**
     * Binds by the apply code the property office issued, sent by POST with the owner's name.
     */
    public void bindHouseByCode(Context context, String accessToken, String applyCode, String ownerName, Callback callback){
        ApiParams params = new ApiParams()
                .append("access_token", accessToken)
                .append("apply_code",applyCode)
                .append("owner_name", ownerName);
        HttpUtils.post(context, Api.BIND_HOUSE_BY_CODE, params, callback);
    }

    /**
     * The access token is sent under the name "session_id" here and in deleteHouse, not under
     * "access_token".
     */
    public void getHouseInfoOfMine(Context context, String accessToken, Callback callback){
        ApiParams params = new ApiParams()
                .append("session_id", accessToken);
        HttpUtils.get(context, Api.GET_HOUSE_INFO_OF_MINE, params, callback);
    }

    /**
     * Identifies the house by company, community, house, app and row ids, all of which go to the
     * delete endpoint.
     */
    public void deleteHouse(Context context, String accessToken,
                             String corpId, String communityId, String houseId,
                             String appId, String rowId, Callback callback){
        ApiParams params = new ApiParams()
                .append("session_id", accessToken)
                .append("corp_id",corpId)
                .append("community_id", communityId)
                .append("house_id",houseId)
                .append("app_id", appId)
                .append("row_id", rowId);
        HttpUtils.get(context, Api.DELETE_CORP_INFO, params, callback);
    }

    /**
     * These string keys are not read anywhere in this class.
     */
    public final static String UPDATE_COMMUNITY_LIST = "update_community_list";//获得的小区列表
    public final static String FINISH_COMMUNITY_LIST = "commuity_list";//小区列表告一段落,说明已经获得小区列表数据

    public final static String UPDATE_HOUSE_INFO = "update_houseInfo";//获得所属住房的信息
    public final static String FINISH_HOUSE_INFO = "house_info";//所属住房的信息告一段落,说明已经获得住房信息的数据

    public final static String FINISH_HOUSE_LIST = "house_list";//所有房产列表告一段落,说明已经获得所有房产列表的数据

    /**
     * Returns true as soon as one cached house has is_deal equal to "0", meaning unconfirmed. A
     * null or empty cache gives size 0 and returns false. For example, is_deal values ["1","0"]
     * return true on the second entry. Each entry must have a non-null is_deal.
     */
    public static boolean hasRecommend() {
        boolean hasRecommend = false;
        ArrayList<BindHouseEntity> recommendHouseInfo = (ArrayList<BindHouseEntity>) SharedpreferencesUtil
                .getObject("recommendHouseInfo");
        int size = ListUtils.getSize(recommendHouseInfo);
        for (int i = 0; i < size; i++) {
            BindHouseEntity bindHouseInfoBean = recommendHouseInfo.get(i);
            String recommendKey = bindHouseInfoBean.getIs_deal();
            if (recommendKey.equals("0")) {//未确认
                hasRecommend = true;
                break;
            }else {
                hasRecommend = false;
            }
        }
        return hasRecommend;
    }
}
