/*
 * Forwards each promotion request (goods list, goods detail, order list, order commit, payment
 * result, commit again) to a new PromotionDao. Each DAO is built with the caller's
 * ResponseResultCallBack, so the response goes to that callback, and no state is kept between
 * calls. Two static helpers convert between delivery-way labels and numeric ids using a fixed
 * array.
 */
package com.brivofen.fookiiapp.model;

import android.content.Context;

import com.brivofen.fookiiapp.model.dao.PromotionDao;
import com.support.http.callback.ResponseResultCallBack;
import com.support.http.utils.ApiParams;

public class PromotionModel implements IPromotionModel {

    /**
     * The array index is the delivery-way id. Slot 0 holds the empty string, so ids 1 to 4 are the
     * real labels and an empty label maps to 0.
     */
    private static final String [] deliveryWays={"","到场参加","上门服务","送货上门","自提"};
    @Override
    public void getPromotionGoodsList(Context context, String accessToken, String location,
                                      int startTime, ResponseResultCallBack responseResultCallBack) {
        // A fresh DAO per call ties the DAO to this call's callback, so concurrent requests never
        // share a callback.
        PromotionDao promotionDao=new PromotionDao(responseResultCallBack);
        promotionDao.getPromotionGoodsList(context, accessToken, location, startTime);
    }

    @Override
    public void getPromotionGoodsDetail(Context context, String accessToken, String goodsId, String location,
                                        ResponseResultCallBack responseResultCallBack) {
        PromotionDao promotionDao=new PromotionDao(responseResultCallBack);
        promotionDao.getPromotionGoodsDetail(context, accessToken, goodsId, location);
    }

    @Override
    public void getPromotionOrderList(Context context, String accessToken, int row_id,
                                      ResponseResultCallBack responseResultCallBack) {
        PromotionDao promotionDao=new PromotionDao(responseResultCallBack);
        promotionDao.getPromotionOrderList(context, accessToken, row_id);
    }

    @Override
    public void commitPromotionOrder(Context context, String token, String communityid, String goodsid, String num,
                                     String price, String deviceOrder, String ship_date,String last_name,ResponseResultCallBack responseResultCallBack) {
        PromotionDao promotionDao=new PromotionDao(responseResultCallBack);
        promotionDao.commitPromotionOrder(context, token, communityid, goodsid, num, price, deviceOrder, ship_date,last_name);
    }

    @Override
    public void commitResultForPay(Context context, ApiParams apiParams,
                                   ResponseResultCallBack responseResultCallBack) {
        PromotionDao promotionDao=new PromotionDao(responseResultCallBack);
        promotionDao.commitResultForPay(context, apiParams);
    }

    @Override
    public void commitAgain(Context context, String token, String order_sn,
                            ResponseResultCallBack responseResultCallBack) {
        PromotionDao promotionDao=new PromotionDao(responseResultCallBack);
        promotionDao.commitAgain(context, token, order_sn);
    }

    /**
     * Linear search that returns the first matching index. For example, "送货上门" gives 3 and any
     * text not in the array gives -1. deliveryStr must be non-null, because equals is called on
     * it.
     */
    public static int getDeliveryWayIdByStr(String deliveryStr){
        int deliveryLenth=deliveryWays.length;
        int index=-1;
        for(int i=0;i<deliveryLenth;i++) {
            if (deliveryStr.equals(deliveryWays[i])){
                index=i;
                break;
            }
        }
        return index;
    }

    /**
     * There is no range check, so ways must be 0 to 4; any other value, including the -1 that
     * getDeliveryWayIdByStr returns, throws ArrayIndexOutOfBoundsException.
     */
    public static String getDeliveryStrById(int ways){
        return deliveryWays[ways];
    }
}
