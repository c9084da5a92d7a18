/*
 * Wraps the endpoints for family-education, nanny and rent-house posts, plus the user's own posts
 * and the identity check. One ResponseResultCallBack is fixed in the constructor, and every
 * request sends its reply there. A caller that starts several requests on one instance must
 * therefore tell the replies apart itself. List and detail methods build their own ApiParams.
 * Publishing takes two steps: a static get...Params builder assembles the fields, and its result
 * is then passed to the matching publish method.
 */
package com.brivofen.fookiiapp.model.dao;

import android.content.Context;

import com.brivofen.fookiiapp.config.Api;
import com.support.http.HttpUtils;
import com.support.http.callback.ResponseResultCallBack;
import com.support.http.utils.ApiParams;

public class PublishDao {

    /**
     * Receives every response from this instance; it is set once in the constructor and never
     * replaced.
     */
    private ResponseResultCallBack responseResultCallBack;


    /**
     * Stores whatever callback is given, without checking it.
     */
    public PublishDao(ResponseResultCallBack responseResultCallBack) {
        this.responseResultCallBack = responseResultCallBack;
    }

    /**************************家教**************************/

    public void getFamilyEducationList(Context context, String access_token, String personal, String row_id, String cityname, int location, String key) {

        // List requests send location as text and a fixed count of "20"; personal, key, row_id and
        // cityname go through unchanged.
        ApiParams params = new ApiParams()
                .append("access_token", access_token)
                .append("personal", personal)
                .append("location", "" + location)
                .append("key", key)
                .append("row_id", row_id)
                .append("cityname", cityname)
                .append("count", "20");
        // The reply goes to the shared callback, not to one given for this call.
        HttpUtils.get(context, Api.GET_FAMILY_EDUCATION_LIST, params, responseResultCallBack);
    }

    /**
     * Detail requests send only the token and an id.
     */
    public void getFamilyEducationDetail(Context context, String access_token, String id) {
        ApiParams params = new ApiParams()
                .append("access_token", access_token)
                .append("id", id);
        HttpUtils.get(context, Api.GET_FAMILY_EDUCATION_DETAIL, params, responseResultCallBack);
    }

    /**
     * Expects params built by getPubishFamilyEdicationParams. They are sent as given, so the
     * builder's key names are what the server receives.
     */
    public void publishFamilyEducation(Context context, ApiParams apiParams) {
        HttpUtils.post(context, Api.PUBLISH_FAMILY_EDUCATION, apiParams, responseResultCallBack);
    }

    public static ApiParams getPubishFamilyEdicationParams(String access_token, String img, String desiredSubject,
                                                           String cityid, String region, String name,
                                                           String appraise, String mobile, String addr,
                                                           String detail, String personal, String groupName) {
        // Maps argument names to server keys: name becomes fullname, desiredSubject becomes
        // subject, appraise becomes identity_desc, and detail becomes brief.
        ApiParams apiParams = new ApiParams();
        apiParams.append("access_token", access_token);
        apiParams.append("picture", img);
        apiParams.append("subject", desiredSubject);/*家教科目*/
        apiParams.append("cityid", cityid);
        apiParams.append("region", region);
        apiParams.append("fullname", name);
        apiParams.append("identity_desc", appraise);/*自我评价*/
        apiParams.append("mobile", mobile);
        apiParams.append("address", addr);
        apiParams.append("brief", detail);/*详细信息*/
        apiParams.append("personal", personal);
        apiParams.append("group_name", groupName);
        return apiParams;
    }

    /**
     * Pairs with getPublishHouseKeeperParams and posts its result to the nanny endpoint.
     */
    public void publishNanny(Context context, ApiParams apiParams) {
        HttpUtils.post(context, Api.PUBLISH_NANY, apiParams, responseResultCallBack);
    }

    public static ApiParams getPublishHouseKeeperParams(String access_token, String img, String type,
                                                        String cityid, String region, String name,
                                                        String mobile, String living_type, String
                                                                service_time,
                                                        String addr, String detail) {
        // living_type is sent as is_live, service_time as duration_type, and type under
        // service_type.
        ApiParams apiParams = new ApiParams();
        apiParams.append("access_token", access_token);
        apiParams.append("picture", img);
        apiParams.append("service_type", type);
        apiParams.append("cityid", cityid);
        apiParams.append("region", region);
        apiParams.append("fullname", name);
        apiParams.append("mobile", mobile);
        apiParams.append("is_live", living_type);
        apiParams.append("duration_type", service_time);
        apiParams.append("address", addr);
        apiParams.append("brief", detail);
        return apiParams;
    }

    public void getNannyList(Context context, String access_token, String serviceType, String sex, String age,
                             String key, String row_id, String cityname, int location) {
        // Filters are sent as given, with age under the key age_range. Paging uses location and a
        // fixed count of "20".
        ApiParams params = new ApiParams()
                .append("access_token", access_token)
                .append("service_type", serviceType)
                .append("sex", sex)
                .append("age_range", age)
                .append("key", key)
                .append("row_id", row_id)
                .append("cityname", cityname)
                .append("location", "" + location)
                .append("count", "20");
        HttpUtils.get(context, Api.GET_NANY_LIST, params, responseResultCallBack);
    }

    /**
     * Same shape as the family-education detail request, against the nanny endpoint.
     */
    public void getNanyDetail(Context context, String access_token, String id) {
        ApiParams params = new ApiParams()
                .append("access_token", access_token)
                .append("id", id);
        HttpUtils.get(context, Api.GET_NANY_DETAIL, params, responseResultCallBack);
    }

    public void publishRentHouse(Context context, ApiParams apiParams) {
        // Pairs with getPublishRentHouseParams and sends its fields with a GET request.
        HttpUtils.get(context, Api.PUBLISH_RENT_HOUSE, apiParams, responseResultCallBack);
    }

    public void getRentHouseList(Context context, String access_token, String key, String cityname, int location) {
        // Only key, cityname and the paging values go out. Unlike the other two list requests, no
        // row_id is sent.
        ApiParams params = new ApiParams()
                .append("access_token", access_token)
                .append("key", key)
                .append("cityname", cityname)
                .append("location", "" + location)
                .append("count", "20");
        HttpUtils.get(context, Api.GET_RENT_HOUSE_LIST, params, responseResultCallBack);
    }

    public void getRentHouseDetail(Context context, String access_token, String rid) {
        // rid travels under the key "id".
        ApiParams params = new ApiParams()
                .append("access_token", access_token)
                .append("id", rid);
        HttpUtils.get(context, Api.GET_RENT_HOUSE_DETAIL, params, responseResultCallBack);
    }

    public static ApiParams getPublishRentHouseParams(String access_token, String lease_type, String row_id,
                                                      String room, String hall, String bathroom, String area,
                                                      String lease_price, String share_type, String device,
                                                      String title, String floor, String floor_total,
                                                      String username, String mobile, String brief, String img) {
        // username is sent as fullname, and the picture under img, where the other builders use
        // picture.
        ApiParams apiParams = new ApiParams();
        apiParams.append("access_token", access_token);
        apiParams.append("lease_type", lease_type);
        apiParams.append("row_id", row_id);
        apiParams.append("room", room);
        apiParams.append("hall", hall);
        apiParams.append("bathroom", bathroom);
        apiParams.append("area", area);
        apiParams.append("lease_price", lease_price);
        apiParams.append("share_type", share_type);
        apiParams.append("device", device);
        apiParams.append("title", title);
        apiParams.append("floor", floor);
        apiParams.append("floor_total", floor_total);
        apiParams.append("fullname", username);
        apiParams.append("mobile", mobile);
        apiParams.append("brief", brief);
        apiParams.append("img", img);
        return apiParams;
    }

    /**
     * Both "of mine" requests send only the token, with no paging or filters.
     */
    public void getHouseListOfMine(Context context, String access_token) {
        ApiParams params = new ApiParams()
                .append("access_token", access_token);
        HttpUtils.get(context, Api.GET_HOUSE_LIST_OF_MINE, params, responseResultCallBack);
    }

    public void getPublishListOfMine(Context context, String access_token) {
        ApiParams params = new ApiParams()
                .append("access_token", access_token);
        HttpUtils.get(context, Api.GET_PUBLISH_LIST_OF_MINE, params, responseResultCallBack);
    }

    public void publishAuthentication(Context context, String access_token, String img,
                                      String username, String userIdentityId) {
        // Posted; username goes as identity_name and userIdentityId as identity_no.
        ApiParams params = new ApiParams()
                .append("access_token", access_token)
                .append("img", img)
                .append("identity_name", username)
                .append("identity_no", userIdentityId);

        HttpUtils.post(context, Api.PUBLISH_AUTHENTICATION_URL, params, responseResultCallBack);
    }

    public void getPublishOfMineDetailForEdit(Context context, String access_token, String type, String id) {
        // type and id together pick the post; the same pair is used by the save, delete and
        // visibility methods below.
        ApiParams params = new ApiParams()
                .append("access_token", access_token)
                .append("type", type)
                .append("id", id);
        HttpUtils.get(context, Api.GET_PUBLISH_OF_MINE_DETAIL_FOR_EDIT, params, responseResultCallBack);
    }

    public void savePublisOfMineForModify(Context context, ApiParams apiParams, String type, String id) {
        // Unlike the delete and visibility calls, no access_token is added here; only type and id
        // are appended to the params the caller built.
        apiParams.append("type", type)
                .append("id", id);

        HttpUtils.get(context, Api.SAVE_PUBLISHOFMINE_BY_MODIFY, apiParams, responseResultCallBack);
    }

    public void deletePublishOfMine(Context context, String access_token, String type, String id) {
        // Sends the same type and id pair as the edit and visibility calls, by GET.
        ApiParams apiParams = new ApiParams();
        apiParams.append("access_token", access_token);
        apiParams.append("type", type);
        apiParams.append("id", id);
        HttpUtils.get(context, Api.DELETE_PUBLISH_OF_MINE, apiParams, responseResultCallBack);
    }

    public void setPublishOfMineVisible(Context context, String access_token, String type, String id, String val) {
        ApiParams apiParams = new ApiParams();
        apiParams.append("access_token", access_token);
        apiParams.append("type", type);
        apiParams.append("id", id);
        // val is passed through as given, with no check of its content.
        apiParams.append("val", val);

        HttpUtils.get(context, Api.SET_PUBLISH_OF_MINE_VISIBLE, apiParams, responseResultCallBack);
    }

}
