/*
 * Declares a password login screen. The caller reads the account and password, can prefill both
 * through initAccountAndPassText, and leaves the screen in several ways: plain finish, finish with
 * a result, or navigation.
 */
package com.brivofen.fookiiapp.iview;

import android.content.Intent;

public interface ILoginByPassView {

	public String getAccount();

	public String getPassword();

	public void hiddenLogingView();

	public void finishView();

	public void showLoadingView(int goneOrvisible);

	public void showToast(String hintText, boolean rightPic);

	public void stepToPropertyHomePage();

	public void finishViewForResult();

	public void hintSoftKeyboard();

	public void stepToKeysListView(Intent intent);

	public void initAccountAndPassText(String account, String password);

	/**
	 * Takes both an Intent and a raw Class target, so the caller picks the destination screen.
	 */
	public void stepToNext(Intent intent, Class class1);

	public void showOpenDoorBtn(int visible);
}
