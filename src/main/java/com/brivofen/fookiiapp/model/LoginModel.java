/*
 * Login requests each build a LoginDao around the caller's Callback and forward to it, so results
 * arrive asynchronously. Saving the login info runs directly against local storage. The static
 * helpers resolve which account to show, preferring one passed in an Intent over the stored login
 * account.
 */
package com.brivofen.fookiiapp.model;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.brivofen.fookiiapp.entity.LoginEntity;
import com.brivofen.fookiiapp.model.dao.LoginDao;
import com.support.http.callback.Callback;
import com.utils.tools.SharedpreferencesUtil;
import com.utils.tools.StringUtils;

public class LoginModel implements ILoginModel {
	public static final String FINISH_VIEW = "finish_login_view";

	@Override
	public void login(Context context, String account, String password, String op, Callback callback) {
		LoginDao loginDao = new LoginDao(callback);
		loginDao.loginByNet(context, account, password, op);
	}

	@Override
	public void getLoginOrRegisterCode(Context context, String account, String op, Callback callback) {
		LoginDao loginDao = new LoginDao(callback);
		loginDao.getLoginOrRegisterCodeByNet(context, account, op);
	}

	@Override
	public void saveLoginAccountInfo(String account, String password, LoginEntity loginEntity, boolean isCheck) {
		// Uses the no-argument LoginDao because saving reports to no callback.
		LoginDao loginDao = new LoginDao();
		loginDao.saveLoginInfo(account, password, loginEntity, isCheck);
		// Also stores the entity's recommend address under "recommendHouseInfo", so loginEntity
		// must not be null here.
		SharedpreferencesUtil.putObject("recommendHouseInfo", loginEntity.getRecommend_addr());
	}

	@Override
	public void getPass(Context context, String account, String code, String password, Callback callback) {
		LoginDao loginDao = new LoginDao(callback);
		loginDao.getPassword(context, account, code, password);
	}

	@Override
	public void register(Context context, String account, String code, String password, Callback callback) {
		LoginDao loginDao = new LoginDao(callback);
		loginDao.registerByNet(context, account, code, password);
	}

	@Override
	public void setPassword(Context context, String accessToken, String password, Callback callback) {
		LoginDao loginDao = new LoginDao(callback);
		loginDao.setPassword(context, accessToken, password);
	}

	@Override
	public void modifyPassword(Context context, String accessToken, String oldPass, String newPass, Callback callback) {
		LoginDao loginDao = new LoginDao(callback);
		loginDao.modifyPassword(context, accessToken, oldPass, newPass);
	}

	/**
	 * Falls back to the stored account when the Intent carries none. For example, an Intent
	 * without a "bundle" extra gives "" from getPrevAccount, so LoginDao.getLoginAccount()
	 * supplies the value.
	 */
	public static String getAccount(Intent lastIntent) {
		String account = getPrevAccount(lastIntent);
		if (StringUtils.isEmpty(account)) {
			account = LoginDao.getLoginAccount();
		}
		return account;
	}

	/**
	 * lastIntent must not be null. getBundleExtra returns null when no "bundle" extra is present,
	 * leaving "", and a bundle without the "account" key yields null from getString.
	 */
	public static String getPrevAccount(Intent lastIntent) {
		Bundle data = lastIntent.getBundleExtra("bundle");
		String account = "";
		if (data != null) {
			account = data.getString("account");
		}
		return account;
	}
}
