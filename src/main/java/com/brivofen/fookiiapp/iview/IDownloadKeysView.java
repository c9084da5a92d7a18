/*
 * Declares a key list screen. It takes an ArrayList of KeysEntity, shows a dialog and loading
 * state, and has two dissLoadingView overloads, one of which carries a String message.
 */
package com.brivofen.fookiiapp.iview;

import com.brivofen.fookiiapp.entity.KeysEntity;

import java.util.ArrayList;

public interface IDownloadKeysView {

	public void stopRefresh();

	public void setAdapter(ArrayList<KeysEntity> keysList);

	public void showDialogView();

	public void dismissDialog();

	public void showToast(String message, boolean rightPic);

	public void showLoadingView();

	public void dissLoadingView();

	public void dissLoadingView(String message);

	public void showNetErrorView();

}
