/*
 * Sends promotion-goods and promotion-order requests to the server. Each method fills an ApiParams
 * and passes it, with the ResponseResultCallBack given at construction, to HttpUtils.get for lists
 * and details or to HttpUtils.post for order submission, payment results and resubmission.
 */
package com.brivofen.fookiiapp.model.dao;

import android.content.Context;

import com.brivofen.fookiiapp.config.Api;
import com.support.http.HttpUtils;
import com.support.http.callback.ResponseResultCallBack;
import com.support.http.utils.ApiParams;

public class PromotionDao {

    private ResponseResultCallBack responseResultCallBack;

    public PromotionDao(ResponseResultCallBack responseResultCallBack) {
        this.responseResultCallBack = responseResultCallBack;
    }

    /**
     * location is turned into a string and paired with a fixed count of "20" for paging;
     * getPromotionOrderList uses the same pair.
     */
    public void getPromotionGoodsList(Context context, String access_token, String rowId, int location) {
        ApiParams params = new ApiParams();
        params.append("access_token", access_token);
        params.append("row_id", rowId);
        params.append("location", location + "");
        params.append("count", "20");
        HttpUtils.get(context, Api.GET_PROMOTION_GOODS_LIST, params, responseResultCallBack);
    }

    public void getPromotionGoodsDetail(Context context, String access_token, String id, String rowId) {
        ApiParams params = new ApiParams();
        params.append("access_token", access_token);
        params.append("id", id);
        params.append("row_id", rowId);
        HttpUtils.get(context, Api.GET_PROMOTION_GOODS_DETAIL, params, responseResultCallBack);
    }

    public void getPromotionOrderList(Context context, String access_token, int location) {
        ApiParams params = new ApiParams();
        params.append("access_token", access_token);
        params.append("location", location + "");
        params.append("count", "20");
        HttpUtils.get(context, Api.GET_PROMOTION_ORDER_LIST, params, responseResultCallBack);
    }

    /**
     * The pay_away argument is sent under the key pay_way. nums and amount go out exactly as the
     * caller formatted them, with no checking here.
     */
    public void commitPromotionOrder(Context context, String access_token, String id, String rowId,
                                     String nums, String amount, String pay_away, String shipping_code, String order_msg) {
        ApiParams params = new ApiParams();
        params.append("access_token", access_token);
        params.append("id", id);
        params.append("row_id", rowId);
        params.append("nums", nums);
        params.append("amount", amount);
        params.append("pay_way", pay_away);
        params.append("order_msg", order_msg);
        params.append("shipping_code", shipping_code);
        HttpUtils.post(context, Api.COMMIT_PROMOTION_ORDER, params, responseResultCallBack);
    }

    /**
     * The caller assembles every payment-result parameter; this method only chooses the endpoint
     * and the callback.
     */
    public void commitResultForPay(Context context, ApiParams apiParams) {
        HttpUtils.post(context, Api.PROMOTION_PAY_RESULT, apiParams, responseResultCallBack);
    }

    /**
     * Resubmits an existing order, identified only by order_sn, together with the access token.
     */
    public void commitAgain(Context context, String access_token, String order_sn) {
        ApiParams params = new ApiParams().append("access_token", access_token)
                .append("order_sn", order_sn);
        HttpUtils.post(context, Api.PROMOTION_PAY_AGAIN, params, responseResultCallBack);
    }
}
