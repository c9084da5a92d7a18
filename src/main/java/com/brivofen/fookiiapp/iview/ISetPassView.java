/*
 * Contract for a set-password screen that reads both password entries, shows loading and toasts,
 * and then opens login or closes.
 */
package com.brivofen.fookiiapp.iview;

public interface ISetPassView {
	public void showLoadingView(String title);

	public String getPassword();

	String getConfirmPassword();

	public void hiddenLoadingView();
	
	public void showToast(boolean isSuccess, String message);

	public void stepToLoginView();

	public void finishView();
}
