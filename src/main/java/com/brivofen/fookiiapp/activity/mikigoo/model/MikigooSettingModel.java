/*
 * Implements IMikigooSettingModel by handing each request to a fresh MikigooSettingDao built
 * around the caller's callback, and also holds the static hint text for the recipient identity
 * page.
 */
package com.brivofen.fookiiapp.activity.mikigoo.model;

import android.content.Context;

import com.support.http.callback.Callback;
import com.support.http.utils.ApiParams;

/**
 * Each call forwards to a new MikigooSettingDao bound to that call's callback.
 */
public class MikigooSettingModel implements IMikigooSettingModel {

	@Override
	public void getMikigooOnlineServiceInfo(Context context, Callback callback) {
		// A new DAO per call keeps each request tied to its own callback, because the DAO fixes
		// its callback when it is constructed.
		MikigooSettingDao dao = new MikigooSettingDao(callback);
		dao.getOnlineServiceInfo(context);
	}

	@Override
	public void getMikigooPostalIndentityInfo(Context context, String sessionId, String identityId, Callback callback) {
		MikigooSettingDao dao = new MikigooSettingDao(callback);
		dao.getPostalIdentityInfo(context, sessionId, identityId);
	}

	@Override
	public void commitPostalIndentity(Context context, ApiParams params, Callback callback) {
		MikigooSettingDao dao = new MikigooSettingDao(callback);
		dao.commitPostalIdentity(context, params);
	}

	/**
	 * 收货人身份信息页的提示（HTML，页面用 Html.fromHtml 显示）
	 */
	public static String getHtml() {
		// The font tag and the br tag are markup that Html.fromHtml turns into styled text.
		return "<font color=\"#FF8F00\">温馨提示：</font>"
				+ "海外直邮商品入境需要办理清关，请填写收货人本人的真实姓名和证件信息，"
				+ "姓名须与收货地址中的收货人一致。"
				+ "<br/>证件信息只用于清关，我们会妥善保管。";
	}
}
