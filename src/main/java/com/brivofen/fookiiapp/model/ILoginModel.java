/*
 * Contract for account requests: login, verification codes, password recovery, registration, and
 * setting or changing a password, each answered through a Callback.
 */
package com.brivofen.fookiiapp.model;

import android.content.Context;

import com.brivofen.fookiiapp.entity.LoginEntity;
import com.support.http.callback.Callback;

public interface ILoginModel {
	void login(Context context, String account, String password, String op, Callback callback);

	void getLoginOrRegisterCode(Context context, String account, String op, Callback callback);

	void getPass(Context context, String account, String code, String password, Callback callback);

	/**
	 * The only method without a Context or Callback; the shown implementation stores the login
	 * data locally instead of sending a request.
	 */
	void saveLoginAccountInfo(String account, String password, LoginEntity entity, boolean isflag);

	void register(Context context, String account, String code, String password, Callback callback);

	void setPassword(Context context, String accessToken, String password, Callback callback);

	void modifyPassword(Context context, String accessToken, String oldPass, String newPass, Callback callback);

}
