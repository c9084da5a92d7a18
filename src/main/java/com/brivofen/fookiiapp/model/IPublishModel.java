/*
 * Contract for publishing services: nanny, tutoring and rent-house lists and details, the user's
 * own listings (view, edit, hide, delete), new listings and authentication. All of these reply
 * through ResponseResultCallBack.
 */
package com.brivofen.fookiiapp.model;

import android.content.Context;

import com.support.http.callback.ResponseResultCallBack;
import com.support.http.utils.ApiParams;

public interface IPublishModel {

	/**
	 * Filters such as price, age and height are strings, while count is an int.
	 */
	public void getNannyList(Context context, String token, String kwId, String maxHourPrice, String minAge, String maxAge, String maxHeight,
                             String minHeight, int count, ResponseResultCallBack callBack);

	public void getNanyDetail(Context context, String token, String id, ResponseResultCallBack callBack);

	public void getFamilyEducationList(Context context, String token, String id, String kwId, String city, String maxPrice, int count,
                                       ResponseResultCallBack callBack);

	public void getFamilyEducationDetail(Context context, String token, String id, ResponseResultCallBack callBack);

	public void getRentHouseList(Context context, String token, String keywordId, String areaId, int count, ResponseResultCallBack callBack);

	public void getRentHouseDetail(Context context, String token, String id, ResponseResultCallBack callBack);

	/**
	 * visible is sent as a string flag together with the listing id and sqId.
	 */
	public void setPublishOfMineVisible(Context context, String token, String id, String visible, String sqId, ResponseResultCallBack callBack);

	public void publishFamilyEducation(Context context, ApiParams params, ResponseResultCallBack callBack);

	public void deletePublishOfMine(Context context, String token, String id, String sqId, ResponseResultCallBack callBack);

	public void getPublishOfMineDetailForEdit(Context context, String token, String id, String sqId, ResponseResultCallBack callBack);

	public void getPublishListOfMine(Context context, String token, ResponseResultCallBack callBack);

	/**
	 * sqId and delete travel beside the ApiParams instead of inside it.
	 */
	public void savePublisOfMineForModify(Context context, ApiParams params, String sqId, String delete, ResponseResultCallBack callBack);

	public void getHouseListOfMine(Context context, String token, ResponseResultCallBack callBack);

	public void publishRentHouse(Context context, ApiParams params, ResponseResultCallBack callBack);

	/**
	 * Sends the name, card number and work time as separate strings.
	 */
	public void publishAuthentication(Context context, String token, String name, String cardNum, String workTime, ResponseResultCallBack callBack);

	public void publishNanny(Context context, ApiParams params, ResponseResultCallBack callBack);

}
