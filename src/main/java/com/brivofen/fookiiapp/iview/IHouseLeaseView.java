/*
 * Declares a rental listing screen. setAdapter, loadMoreData and updateListView each take an
 * ArrayList of RentHouseEntity, and stopRefresh and stopLoadMore close the matching loads. Search
 * input is read through getKeyword.
 */
package com.brivofen.fookiiapp.iview;

import android.content.Intent;

import com.brivofen.fookiiapp.entity.RentHouseEntity;

import java.util.ArrayList;

public interface IHouseLeaseView {
	public void showLoadingView();

	public void dissLoadingView();

	public void failedLoadData();

	public void setAdapter(ArrayList<RentHouseEntity> houseList);

	public void loadMoreData(ArrayList<RentHouseEntity> houseList);

	public void stopRefresh();

	public void stopLoadMore();

	public void setDelImgVisible(int visible);

	public void setLoadMoreView(boolean visible);

	public void setListViewVisible(int visible);

	public String getKeyword();

	public void stepToDetail(Intent intent);

	public void showNoNetView();

	public void showToast(String string);
	
	/**
	 * Gives the caller the current city name as a String, alongside the keyword, for its query.
	 */
	public String getCityname();
	
	public void updateListView(ArrayList<RentHouseEntity> houseList) ;
}
