/*
 * Declares a door-opening record list. The ArrayList of KeysEntity is handed over three ways, as a
 * first fill, a refresh and an appended page, each with its own stop call and a boolean for
 * load-more visibility.
 */
package com.brivofen.fookiiapp.iview;

import com.brivofen.fookiiapp.entity.KeysEntity;

import java.util.ArrayList;

public interface IOpenDoorsRecordView {

	public void showLoadingView();

	public void showNetErrorView();

	public void dissLoadingView();

	public void dissLoadingView(String information);

	public void setPullLoadVisible(boolean visible);

	public void setAdapter(ArrayList<KeysEntity> keysList);

	public void refreshListView(ArrayList<KeysEntity> keysList);

	public void stopRefresh();

	public void stopLoadMore();

	public void loadMoreViewForListView(ArrayList<KeysEntity> keysList);

	public void showToast(String information);

}
