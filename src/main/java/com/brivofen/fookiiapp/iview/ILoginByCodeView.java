/*
 * Declares a code-based login screen. The caller reads the account and code text back, drives a
 * countdown through showTimeCountLoadingView and showTimeCountFinishView, and goes to the home
 * page when login succeeds.
 */
package com.brivofen.fookiiapp.iview;

public interface ILoginByCodeView {

	public void initLoginView();

	public void initLoginConfig(String name);

	public void hiddenLogingView();

	public void finishView();

	/**
	 * Takes an int instead of a message, unlike the String-based loading calls in other views.
	 */
	public void showLoadingView(int goneOrvisible);

	public void showToast(boolean rightPic, String hintText);

	public void stepToPropertyHomePage();

	public void hintSoftKeyboard();

	public String getAccount();

	public String getPassword();

	public void showTimeCountFinishView();

	public void showTimeCountLoadingView(long time);
}
