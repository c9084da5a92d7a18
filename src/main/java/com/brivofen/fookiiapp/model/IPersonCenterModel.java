/*
 * Contract for personal-center requests covering profile, push settings, version and token checks,
 * feedback, child accounts, mobile change, addresses and door keys with open records. Every method
 * returns void and reports through the Callback.
 */
package com.brivofen.fookiiapp.model;

import android.content.Context;

import com.support.http.callback.Callback;
import com.support.http.utils.ApiParams;

public interface IPersonCenterModel {

	public void getPersonInfo(Context context, String token, Callback callback);

	public void updateOwnerInfo(Context context, String token, String key, String value, Callback callback);

	void getPushStatu(Context context, String token, Callback callback);

	void setPushStatu(Context context, String token, String val, Callback callback);

	/**
	 * Needs no token, unlike most calls here.
	 */
	void checkVersion(Context context, Callback callback);

	void bindPushToken(Context context, String token, String pushToken, Callback callback);

	void checkAccessToken(Context context, String token, Callback callback);

	void addFeedback(Context context, String token, String question, String suggest, String qq, String pic, String tel, Callback callback);

	void getFeedbackListDetail(Context context, String token, String feedbackId, Callback callback);

	void replyFeedback(Context context, String token, String replyContent, String fkid, Callback callback);

	void createChildAccount(Context context, String token, String mobile, String password, String repassword, Callback callback);

	void getFeedbackList(Context context, String token, Callback callback);

	/**
	 * The interface names these positions mobile and password, while the implementation treats
	 * them as old and new mobile and forwards them in this order.
	 */
	void getModifyMobileCode(Context context, String token, String mobile, String password, Callback callback);

	void commitModifyMobile(Context context, String token, String mobile, String password, String code, Callback callback);

	void getAddressList(Context context, String token, int count, Callback callback);

	/**
	 * Add and modify take a ready ApiParams instead of separate fields, so the caller builds the
	 * request parameters itself.
	 */
	void addAddress(Context context, ApiParams params, Callback callback);

	void modifyAddress(Context context, ApiParams params, Callback callback);

	void deleteAddress(Context context, String token, String addressid, Callback callback);

	void getKeysForDoors(Context context, String token, Callback callback);

	void getRecordListForOpenDoors(Context context, String token, int count, Callback callback);

	/**
	 * Takes only accinfo and no token.
	 */
	void uploadRecordForOpenDoors(Context context, String accinfo, Callback callback);
}
