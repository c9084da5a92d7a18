/*
 * Declares three asynchronous store-settings calls: fetch online-service info, fetch a recipient's
 * identity record by session and identity id, and submit identity data. Each reports through the
 * supplied callback.
 */
package com.brivofen.fookiiapp.activity.mikigoo.model;

import android.content.Context;

import com.support.http.callback.Callback;
import com.support.http.utils.ApiParams;

/**
 * 美国生活馆设置：在线客服、收货人身份信息。都是异步请求，结果交给 callback
 */
public interface IMikigooSettingModel {

	public void getMikigooOnlineServiceInfo(Context context, Callback callback);

	public void getMikigooPostalIndentityInfo(Context context, String sessionId, String identityId, Callback callback);

	/**
	 * params 由 MikigooSettingDao.getPastalIdentityParams 生成
	 */
	public void commitPostalIndentity(Context context, ApiParams params, Callback callback);
}
