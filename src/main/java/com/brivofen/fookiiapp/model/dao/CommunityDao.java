/*
 * Sends the house-binding confirmation to the server by POST. The result goes to the Callback
 * given at construction.
 */
package com.brivofen.fookiiapp.model.dao;

import android.content.Context;

import com.brivofen.fookiiapp.config.Api;
import com.support.http.HttpUtils;
import com.support.http.callback.Callback;
import com.support.http.utils.ApiParams;

public class CommunityDao {
    private Callback callback;

    public CommunityDao(Callback callback) {
        this.callback = callback;
    }

    /**
     * id goes out as "oda_id" and value as "deal", so the server records whether this binding was
     * accepted.
     */
    public void confirmHouse(Context context, String accessToken, String id, String value) {
        ApiParams params = new ApiParams()
                .append("access_token", accessToken)
                .append("oda_id", id)
                .append("deal", value);
        HttpUtils.post(context, Api.SET_DEFAULT_HOUSE, params, callback);
    }
}
