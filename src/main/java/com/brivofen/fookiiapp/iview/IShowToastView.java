/*
 * Contract for showing a toast, where isLong picks a long or short display.
 */
package com.brivofen.fookiiapp.iview;

public interface IShowToastView {
	public void showToast(String msg, boolean isLong);
}
