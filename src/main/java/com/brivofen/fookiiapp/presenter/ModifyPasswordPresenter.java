/*
 * Drives the change-password screen: it reads the old, new and confirmation passwords from the
 * view and checks them locally. Only if they pass does it send the old and new values with the
 * stored access token through the login model. The model's callback closes the loading view,
 * reports the outcome as a toast and closes the screen on success. A separate helper toggles a
 * field's clear icon from that field's trimmed text.
 */
package com.brivofen.fookiiapp.presenter;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.common.Constant;
import com.brivofen.fookiiapp.iview.IModifyPasswordView;
import com.brivofen.fookiiapp.model.ILoginModel;
import com.brivofen.fookiiapp.model.LoginModel;
import com.brivofen.fookiiapp.model.dao.LoginDao;
import com.support.http.callback.ResponseResultCallBack;
import com.support.http.callback.entity.ResponseEntity;
import com.utils.tools.StringUtils;

import okhttp3.Call;

public class ModifyPasswordPresenter {

	private IModifyPasswordView iModifyPasswordView;
	private ILoginModel iLoginModel;
	private Context context;

	public ModifyPasswordPresenter(IModifyPasswordView baseView) {
		this.iModifyPasswordView = baseView;
		iLoginModel = new LoginModel();
	}

	/**
	 * 修改密码
	 */
	public void modifyPassword(Context context) {
		this.context = context;
		// Ignores rapid repeat taps, so one press cannot start two submissions.
		if (!Constant.isFastDoubleClick()) {
			String oldPass = iModifyPasswordView.getOldPass();
			String newPass = iModifyPasswordView.getNewPass();
			String checkPass = iModifyPasswordView.getConfirmPass();
			// On false the helper has already shown the reason, so nothing else happens here.
			if (isNotEmpty(oldPass, newPass, checkPass)) {
				iModifyPasswordView.showLoadingView("正在提交数据...");
				String accessToken = LoginDao.getAccessToken();
				// Only the old and new passwords are sent; the confirmation is used only for the
				// local match check.
				iLoginModel.modifyPassword(context, accessToken, oldPass,
						newPass, new ResponseResultCallBack() {

							@Override
							public void onError(Call call, Exception e) {
								iModifyPasswordView.hiddenLoadingView();
								iModifyPasswordView.showToast(false,
										Constant.getStr(R.string.net_error_msg));
							}

							@Override
							public void onResponse(ResponseEntity response) {
								iModifyPasswordView.hiddenLoadingView();
								// A null response is reported as a failure with a fixed message,
								// without reading any fields.
								if (response != null) {
									boolean state = response.isSuccess();
									iModifyPasswordView.showToast(state,
											StringUtils.getNoEmpty(response.msg));
									if (state) {
										iModifyPasswordView.finishView();
									}
								} else {
									iModifyPasswordView.showToast(false,
											"修改密码失败!");
								}
							}
						});
			}
		}
	}

	/**
	 * 判断输入值是不否为空
	 * @param oldPass
	 * @param newPass
	 * @param confirmPass
	 * @return 为空返回false
	 */
	private boolean isNotEmpty(String oldPass, String newPass,
			String confirmPass) {
		boolean isBool = false;
		String content = "";
		// Checks run in order and stop at the first failure, so only one message is shown. For
		// example, an empty old password together with mismatched new ones reports only the
		// missing old password.
		if (StringUtils.isEmpty(oldPass)) {
			content = "请输入旧密码!";
		} else if (StringUtils.isEmpty(newPass)) {
			content = "新密码不能为空!";
		} else if (StringUtils.isEmpty(confirmPass)) {
			content = "请输入确认密码!";
		} else if (!StringUtils.isEquals(newPass, confirmPass)) {
			content = "密码不一致!";
		} else {
			isBool = true;
		}
		if (!isBool) {
			iModifyPasswordView.showToast(false, content);
		}
		return isBool;
	}

	/**
	 * 设置删除按钮的显示与隐藏
	 */
	public void setDeleteImgVisible(EditText editText, ImageView deleteImg) {
		// Trimming means a field holding only spaces counts as empty and hides the icon.
		String content = editText.getText().toString().trim();
		int visibility = StringUtils.isEmpty(content) ? View.GONE
				: View.VISIBLE;
		iModifyPasswordView.setDeleteImgVisible(deleteImg, visibility);
	}
}
