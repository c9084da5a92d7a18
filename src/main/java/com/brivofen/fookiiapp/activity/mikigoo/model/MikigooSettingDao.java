package com.brivofen.fookiiapp.activity.mikigoo.model;

import android.content.Context;

import com.brivofen.fookiiapp.config.UrlConfig;
import com.support.http.HttpUtils;
import com.support.http.callback.Callback;
import com.support.http.utils.ApiParams;

/**
 * Every request of this DAO reports to the callback given to the constructor.
 */
public class MikigooSettingDao {

	private Callback callback;

	public MikigooSettingDao(Callback callback) {
		this.callback = callback;
	}

	/**
	 * 在线客服：QQ（逗号分隔）、服务时间、服务热线
	 */
	public void getOnlineServiceInfo(Context context) {
		HttpUtils.get(context, UrlConfig.MIKIGOO_ONLINE_SERVICE, null, callback);
	}

	/**
	 * 修改前读取一条身份信息
	 */
	public void getPostalIdentityInfo(Context context, String sessionId, String identityId) {
		ApiParams params = new ApiParams()
				.append("session_id", sessionId)
				.append("identity_id", identityId);
		HttpUtils.get(context, UrlConfig.GET_POSTALIDENTITY_MODIFY_INFO, params, callback);
	}

	/**
	 * 添加或修改身份信息，method 在 params 里
	 */
	public void commitPostalIdentity(Context context, ApiParams params) {
		HttpUtils.post(context, UrlConfig.SAVE_IDENTITY_INFO, params, callback);
	}

	/**
	 * action 0 (a new identity) sends method add_identity, any other value update_identity.
	 * fullName goes out as full_name and receiverName as receivername; the images are the JSON of
	 * the uploaded files, "" when none was chosen.
	 */
	public static ApiParams getPastalIdentityParams(int action, String identityId, String sessionId,
	                                                String fullName, String receiverName, String email,
	                                                String idType, String cardType, String idNum,
	                                                String cardValid, String isLongTime,
	                                                String cardUploadA, String cardUploadB) {
		return new ApiParams()
				.append("method", action == 0 ? "add_identity" : "update_identity")
				.append("session_id", sessionId)
				.append("identity_id", identityId)
				.append("full_name", fullName)
				.append("receivername", receiverName)
				.append("email", email)
				.append("id_type", idType)
				.append("card_type", cardType)
				.append("id_num", idNum)
				.append("card_valid", cardValid)
				.append("is_longtime", isLongTime)
				.append("cardupload_1", cardUploadA)
				.append("cardupload_2", cardUploadB);
	}
}
