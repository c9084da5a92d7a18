/*
 * Contract for property fee lookups and details, order submission and payment result reporting,
 * with results delivered to a Callback.
 */
package com.brivofen.fookiiapp.model;

import android.content.Context;

import com.support.http.callback.Callback;
import com.support.http.utils.ApiParams;

public interface IpropertyFeeModel {

	public void getPropertyFee(Context context, String token, String sqId, Callback callback);

	public void getPropertyDetailFee(Context context, String token, String keyword, String sqId, Callback callback);

	/**
	 * The order and the pay result both arrive as caller-built ApiParams.
	 */
	public void commitOrder(Context context, ApiParams params, Callback callback);

	public void commitResultForPay(Context context, ApiParams params, Callback callback);
}
