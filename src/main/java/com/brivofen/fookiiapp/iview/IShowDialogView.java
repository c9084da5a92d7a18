/*
 * Contract for a view that shows a titled message dialog and dismisses it.
 */
package com.brivofen.fookiiapp.iview;

public interface IShowDialogView {
	public void showDialog(String title, String msg);
	public void dismissDialog();
}
