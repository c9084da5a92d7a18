/*
 * Declares an identity form that returns name and number text, shows a picked photo File, and
 * reports results by String toast.
 */
package com.brivofen.fookiiapp.iview;

import java.io.File;

public interface IPublishAuthenticationView {
	
	public void showLoadingDialog();

	public void dissDialog();

	public String getName();

	public String getNumber();

	public void showToast(String mess);

	public void finish();

	public void showPhototView(File picture);

	public void stepToLogin();
}
