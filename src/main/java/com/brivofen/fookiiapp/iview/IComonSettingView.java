/*
 * Declares a settings screen that shows a version string, sets exit button visibility by int, and
 * updates push state through an int. It can go to login either with an Intent the caller built or
 * with none.
 */
package com.brivofen.fookiiapp.iview;

import android.content.Intent;

public interface IComonSettingView {

	public void setExitBtnVisible(int visible);

	public void finishView();

	public void setUpdateText(String version);

	public void showToast(String message, boolean rightPic);

	public void showLoadingView(String message);
	
	public void hiddenLoadingView();

	public void stepToLogin(Intent intent);

	public void stepToSetPassword();

	public void updatePushView(int btn);

	public void stepToLogin();
}
