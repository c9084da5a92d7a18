/*
 * Contract for the promotion goods list and detail, order submission, payment result reporting,
 * resubmission and order history. All of these answer through ResponseResultCallBack rather than
 * Callback.
 */
package com.brivofen.fookiiapp.model;

import android.content.Context;

import com.support.http.callback.ResponseResultCallBack;
import com.support.http.utils.ApiParams;

public interface IPromotionModel {

	public void getPromotionGoodsList(Context context, String token, String sqId, int count, ResponseResultCallBack callBack);

	public void getPromotionGoodsDetail(Context context, String token, String goodsId, String sqId, ResponseResultCallBack callBack);

	/**
	 * Order fields are passed one by one, with num, tips and sqId as strings, while the pay result
	 * goes as ApiParams.
	 */
	public void commitPromotionOrder(Context context, String token, String smallerGoodsId, String channelNo, String num, String contactName,
                                     String contactNum, String tips, String sqId, ResponseResultCallBack callBack);

	public void commitResultForPay(Context context, ApiParams params, ResponseResultCallBack callBack);

	public void commitAgain(Context context, String token, String tips, ResponseResultCallBack callBack);

	public void getPromotionOrderList(Context context, String token, int count, ResponseResultCallBack callBack);
}
