/*
 * Declares a sign-up screen that hands its mobile and password text to the caller, shows progress
 * and results, and can close or move to login.
 */
package com.brivofen.fookiiapp.iview;

/**
 * @ClassName: ICreateAccountView
 * @Description: 创建账户View
 */
public interface ICreateAccountView {

	public String getMobile();

	public String getPassword();

	public void showToast(String message, boolean rightPic);

	public void showLoadingView(String message);

	public void hiddenLoadingView();

	public void finishView();

	public void stepToLogin();

}
