/*
 * Contract for fetching a paged business-circle list filtered by area and shop type, and one
 * circle's detail, with results delivered to a Callback.
 */
package com.brivofen.fookiiapp.model;

import android.content.Context;

import com.support.http.callback.Callback;

public interface IBusinessCircleModel {

	/**
	 * pageIndex and count are passed as strings, not ints.
	 */
	public void getBusinessCircleList(Context context, String token, String pageIndex, String areaId, String shopType, String count, Callback callback);
	
	public void getBusinessCircleDetail(Context context, String token, String sqId, Callback callback);
}
