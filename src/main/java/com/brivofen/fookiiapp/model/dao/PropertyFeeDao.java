/*
 * Issues property-fee requests: fee lookup, fee details, order submission, payment result, notices
 * and paid history. Every response goes to the Callback passed to the constructor. Submitting an
 * order or a payment result takes two steps: a static builder assembles the ApiParams, and the
 * matching instance method only posts it. This lets callers prepare parameters without holding an
 * instance.
 */
package com.brivofen.fookiiapp.model.dao;

import android.content.Context;

import com.brivofen.fookiiapp.config.Api;
import com.support.http.HttpUtils;
import com.support.http.callback.Callback;
import com.support.http.utils.ApiParams;

public class PropertyFeeDao {


    public static final int GET_PROPERTY_FEE = 0;
    public static final int COMMIT_FEE_ORDER = 1;
    public static final int COMMIT_PAY_RESULT = 2;

    public void getPropertyFee(Context context, String access_token, String rowId) {
        ApiParams params = new ApiParams()
                .append("access_token", access_token)
                .append("row_id", rowId);
        HttpUtils.get(context, Api.GET_PROPERTY_FEE, params, callback);
    }


    /**
     * feeids is sent as one string under fee_ids; any list format inside it is left to the caller.
     */
    public void getPropertyDetailFee(Context context, String access_token, String rowId, String feeids) {
        ApiParams params = new ApiParams()
                .append("access_token", access_token)
                .append("row_id", rowId)
                .append("fee_ids", feeids);
        HttpUtils.get(context, Api.GET_PROPERTY_DETAIL_FEE, params, callback);
    }

    public void commitOrder(Context context, ApiParams params) {
        HttpUtils.post(context, Api.PROPERTY_FEE_COMMIT_ORDER, params, callback);
    }

    /**
     * access_token, row_id, amount, activity_id, fee_ids, pay_type
     */
    public static ApiParams getParamsForCommitOrder(String access_token, String rowId, String amount,
                                                    String activity_id, String fee_ids, int pay_type) {
        // pay_type is turned into a string with pay_type + "", so 2 becomes "2". Pass the returned
        // params to commitOrder, which posts them unchanged.
        return new ApiParams().append("access_token", access_token)
                .append("row_id", rowId)
                .append("amount", amount)
                .append("activity_id", activity_id)
                .append("fee_ids", fee_ids)
                .append("pay_type", pay_type + "");
    }

    public void commitResultForPay(Context context, ApiParams apiParams) {
        HttpUtils.post(context, Api.COMMIT_PAY_RESULT, apiParams, callback);
    }

    /**
     * Builds the params that commitResultForPay posts. The amount argument goes out under
     * order_amount, and tradeNo and resCode are passed through untouched.
     */
    public static ApiParams getParamForCommitPayResult(String access_token, String orderSn, String amount, String tradeNo, String resCode) {
        return new ApiParams().append("access_token", access_token)
                .append("order_sn", orderSn)
                .append("order_amount", amount)
                .append("trade_no", tradeNo)
                .append("res_code", resCode);
    }

    /**
     * 物业费相关轮播广告
     */
    public void getPropertyFeeNotice(Context context, String session_id, String corp_id, String app_id, String house_id) {
        // The type filter is fixed to "property", so the caller only chooses the session,
        // corporation, app and house.
        ApiParams params = new ApiParams()
                .append("session_id", session_id)
                .append("corp_id", corp_id)
                .append("app_id", app_id)
                .append("house_id", house_id)
                .append("type", "property");
        HttpUtils.get(context, Api.GET_PROPERTY_FEE_MESSAGE, params, callback);
    }

    /**
     * 获取业主已经缴费的物业费列表
     */
    public void getPropertyFeePaidList(Context context, String session_id, String app_id, String house_id, String corp_id) {
        ApiParams params = new ApiParams()
                .append("session_id", session_id)
                .append("house_id", house_id)
                .append("corp_id", corp_id);
        HttpUtils.get(context, Api.GET_PROPERTY_FEE_PAID_LIST, params, callback);
    }

    /**
     * Shared by every request method and set only by the constructor.
     */
    Callback callback;

    public PropertyFeeDao(Callback callback) {
        this.callback = callback;
    }
}
