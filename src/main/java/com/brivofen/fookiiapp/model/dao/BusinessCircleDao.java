/*
 * Sends the business-circle requests: a filtered list and a single detail, both as GET calls. The
 * Callback given to the constructor receives the result of every request.
 */
package com.brivofen.fookiiapp.model.dao;

import android.content.Context;

import com.brivofen.fookiiapp.config.Api;
import com.support.http.HttpUtils;
import com.support.http.callback.Callback;
import com.support.http.utils.ApiParams;

public class BusinessCircleDao {

    private Callback callback;

    public BusinessCircleDao(Callback callback) {
        this.callback = callback;
    }

    /**
     * Always asks for pages of 20 items. The key value travels as the short parameter "k", and
     * location is passed through as given as the paging position.
     */
    public void getBusinessCircleList(Context context, String accessToken,
                                      String rowId, String type, String key, String location) {
        ApiParams params = new ApiParams()
                .append("access_token", accessToken)
                .append("row_id", rowId)
                .append("type", type)
                .append("k", key)
                .append("location", location)
                .append("count", "20");
        HttpUtils.get(context, Api.GET_OWNER_BUSSINESS_LIST, params, callback);
    }

    /**
     * The entry id goes out as "sq_id" together with the access token.
     */
    public void getBusinessCircleDetail(Context context, String accessToken,
                                        String sqId) {
        ApiParams params = new ApiParams()
                .append("access_token", accessToken)
                .append("sq_id", sqId);
        HttpUtils.get(context, Api.GET_OWNER_BUSINESS_DETAIL, params, callback);
    }


}
