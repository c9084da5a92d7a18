/*
 * Forwards property-fee requests (fee list, fee detail, order commit, payment result) to a new
 * PropertyFeeDao per call, built with the caller's Callback so the DAO reports the response there.
 * The class holds no fields, so calls are independent and may come in any order.
 */
package com.brivofen.fookiiapp.model;

import android.content.Context;

import com.brivofen.fookiiapp.model.dao.PropertyFeeDao;
import com.support.http.callback.Callback;
import com.support.http.utils.ApiParams;

public class PropertyFeeModel implements IpropertyFeeModel {

    @Override
    public void getPropertyFee(Context context, String accessToken, String row_id,
                               Callback callback) {
        // Each method builds its own DAO so the callback passed in is the only one that receives
        // this request's result.
        PropertyFeeDao dao = new PropertyFeeDao(callback);
        dao.getPropertyFee(context, accessToken, row_id);
    }

    @Override
    public void getPropertyDetailFee(Context context, String accessToken,
                                     String familyID, String propertycodes, Callback callback) {
        PropertyFeeDao dao = new PropertyFeeDao(callback);
        dao.getPropertyDetailFee(context, accessToken, familyID, propertycodes);
    }

    @Override
    public void commitOrder(Context context, ApiParams apiparams, Callback callback) {
        PropertyFeeDao dao = new PropertyFeeDao(callback);
        dao.commitOrder(context, apiparams);
    }

    @Override
    public void commitResultForPay(Context context, ApiParams apiParams,
                                   Callback callback) {
        PropertyFeeDao dao = new PropertyFeeDao(callback);
        dao.commitResultForPay(context, apiParams);
    }

}
