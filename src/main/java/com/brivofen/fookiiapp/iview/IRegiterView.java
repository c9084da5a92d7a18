/*
 * Contract for a registration screen. Getters supply the account, code, both passwords and a
 * boolean check state. A countdown is reported through timeCountloading and timeCountFinish, and
 * the other calls show loading, toasts or move on to the next screen.
 */
package com.brivofen.fookiiapp.iview;

public interface IRegiterView {
	public String getAccount();

	public String getCode();

	public String getPass();

	public void timeCountFinish();

	public void timeCountloading(long millisUntilFinished);

	public void hiddenLoadingView();

	public void showToast(boolean isSuccess, String message);

	public void stepToPropertyConfirmView(String phoneNumber);

	public void finishView();

	public void hiddenSoftKeyboard();

	public void initConfigView(String phonNumber);
	
	public void showLoadingView(int flag);

	public String getConfirmpass();

	public boolean getCheck();

	public void stepToPropertyHomepage();
	
	public void finishViewForResult();
}
