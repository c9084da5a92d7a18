/*
 * Contract for a loading indicator that is hidden with a success flag and a message.
 */
package com.brivofen.fookiiapp.iview;

public interface IShowLoadingView {
	public void showLoadingView();
	public void hiddenLoadingView(boolean isSuccess, String message);
}
