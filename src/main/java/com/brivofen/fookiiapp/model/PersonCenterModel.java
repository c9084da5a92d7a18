/*
 * Implements IPersonCenterModel by forwarding: every method makes a new PersonCenterDao bound to
 * the caller's Callback and calls the matching DAO method with the same arguments. Nothing is
 * returned or kept in fields, so results arrive only through that callback. Because the callback
 * is fixed in the DAO's constructor, DAOs are not shared between requests.
 */
package com.brivofen.fookiiapp.model;

import android.content.Context;

import com.brivofen.fookiiapp.model.dao.PersonCenterDao;
import com.support.http.callback.Callback;
import com.support.http.utils.ApiParams;

public class PersonCenterModel implements IPersonCenterModel {

	@Override
	public void getPersonInfo(Context context, String token, Callback callback) {
		PersonCenterDao personCenterDao = new PersonCenterDao(callback);
		personCenterDao.getPersonCenterInfo(context, token);
	}

	/**
	 * key and value pass through unchanged, so one method serves any single profile field the
	 * server accepts.
	 */
	@Override
	public void updateOwnerInfo(Context context, String token, String key, String value, Callback callback) {
		PersonCenterDao personCenterDao = new PersonCenterDao(callback);
		personCenterDao.updateOwnerInfo(context, token, key, value);
	}

	@Override
	public void getPushStatu(Context context, String token, Callback callback) {
		PersonCenterDao personCenterDao = new PersonCenterDao(callback);
		personCenterDao.getPushStatu(context, token);
	}

	@Override
	public void setPushStatu(Context context, String token, String val, Callback callback) {
		PersonCenterDao personCenterDao = new PersonCenterDao(callback);
		personCenterDao.setPushStatu(context, token, val);
	}

	/**
	 * Version checks send no token, so they can run before the user logs in.
	 */
	@Override
	public void checkVersion(Context context, Callback callback) {
		PersonCenterDao personCenterDao = new PersonCenterDao(callback);
		personCenterDao.checkVersion(context);
	}

	@Override
	public void bindPushToken(Context context, String token, String pushToken, Callback callback) {
		PersonCenterDao personCenterDao = new PersonCenterDao(callback);
		personCenterDao.bindPushToken(context, token, pushToken);
	}

	@Override
	public void checkAccessToken(Context context, String token, Callback callback) {
		PersonCenterDao personCenterDao = new PersonCenterDao(callback);
		personCenterDao.checkAccessToken(context, token);
	}

	/**
	 * All seven feedback fields go to the DAO as strings; pic is passed as a string too.
	 */
	@Override
	public void addFeedback(Context context, String token, String question, String suggest, String qq, String pic, String tel, Callback callback) {
		PersonCenterDao personCenterDao = new PersonCenterDao(callback);
		personCenterDao.addFeedback(context, token, question, suggest, qq, pic, tel);
	}

	@Override
	public void getFeedbackListDetail(Context context, String token, String feedbackId, Callback callback) {
		PersonCenterDao personCenterDao = new PersonCenterDao(callback);
		personCenterDao.getFeedbackListDetail(context, token, feedbackId);
	}

	@Override
	public void replyFeedback(Context context, String token, String replyContent, String fkid, Callback callback) {
		PersonCenterDao personCenterDao = new PersonCenterDao(callback);
		personCenterDao.replyFeedback(context, token, replyContent, fkid);
	}

	/**
	 * Both password and repassword are forwarded; nothing is compared here.
	 */
	@Override
	public void createChildAccount(Context context, String token, String mobile, String password, String repassword, Callback callback) {
		PersonCenterDao personCenterDao = new PersonCenterDao(callback);
		personCenterDao.createChildAccount(context, token, mobile, password, repassword);
	}

	@Override
	public void getFeedbackList(Context context, String token, Callback callback) {
		PersonCenterDao personCenterDao = new PersonCenterDao(callback);
		personCenterDao.getFeedbackList(context, token);
	}

	/**
	 * The arguments are positional: the interface calls them mobile and password, this class calls
	 * them oldMobile and newMobile, and the DAO receives them in this order.
	 */
	@Override
	public void getModifyMobileCode(Context context, String token, String oldMobile, String newMobile, Callback callback) {
		PersonCenterDao personCenterDao = new PersonCenterDao(callback);
		personCenterDao.getModifyMobileCode(context, token, oldMobile, newMobile);
	}

	/**
	 * The same positional order holds, followed by the code for the new mobile.
	 */
	@Override
	public void commitModifyMobile(Context context, String token, String oldMobile, String newMobile, String newMobilecode, Callback callback) {
		PersonCenterDao personCenterDao = new PersonCenterDao(callback);
		personCenterDao.commitModifyMobile(context, token, oldMobile, newMobile, newMobilecode);
	}

	/**
	 * locationCount is handed to the DAO as the list count.
	 */
	@Override
	public void getAddressList(Context context, String token, int locationCount, Callback callback) {
		PersonCenterDao personCenterDao = new PersonCenterDao(callback);
		personCenterDao.getAddressList(context, token, locationCount);
	}

	/**
	 * The ApiParams object goes to the DAO as it is, so the caller must already have put the token
	 * and address fields into it.
	 */
	@Override
	public void addAddress(Context context, ApiParams params, Callback callback) {
		PersonCenterDao personCenterDao = new PersonCenterDao(callback);
		personCenterDao.addAddress(context, params);
	}

	@Override
	public void modifyAddress(Context context, ApiParams params, Callback callback) {
		PersonCenterDao personCenterDao = new PersonCenterDao(callback);
		personCenterDao.modifyAddress(context, params);
	}

	@Override
	public void deleteAddress(Context context, String token, String addressid, Callback callback) {
		PersonCenterDao personCenterDao = new PersonCenterDao(callback);
		personCenterDao.deleteAddress(context, token, addressid);
	}

	@Override
	public void getKeysForDoors(Context context, String token, Callback callback) {
		PersonCenterDao personCenterDao = new PersonCenterDao(callback);
		personCenterDao.getKeysForDoors(context, token);
	}

	/**
	 * Uses the same count parameter as getAddressList, for door-open records.
	 */
	@Override
	public void getRecordListForOpenDoors(Context context, String token, int locationCount, Callback callback) {
		PersonCenterDao personCenterDao = new PersonCenterDao(callback);
		personCenterDao.getRecordListForOpenDoors(context, token, locationCount);
	}

	/**
	 * Only accinfo is sent; no token is passed on.
	 */
	@Override
	public void uploadRecordForOpenDoors(Context context, String accinfo, Callback callback) {
		PersonCenterDao personCenterDao = new PersonCenterDao(callback);
		personCenterDao.uploadRecordForOpenDoors(context, accinfo);
	}
}
