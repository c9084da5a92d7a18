/*
 * Contract for a list of the user's own published entries: setAdapter supplies the
 * PublishOfMineListEntity items and updateListView redraws them. The other calls show loading,
 * error or toast feedback, end a refresh or go to login.
 */
package com.brivofen.fookiiapp.iview;

import com.brivofen.fookiiapp.entity.PublishOfMineListEntity;

import java.util.ArrayList;

public interface IPublishOfMineListView {
	public void updateListView(int statu);
	public void updateListView();
	public void setAdapter(ArrayList<PublishOfMineListEntity> publishOfMineList);
	public void showLoadingDialog();
	public void dissDialog();
	public void showToast(String msg);
	public void showLoadingView();
	public void dissMissLoadingView();
	/**
	 * Takes a layout resource id that picks which error layout is shown.
	 */
	public void showErrorView(int layoutid);
	public void stopRefresh();
	public void stepToLogin();
}
