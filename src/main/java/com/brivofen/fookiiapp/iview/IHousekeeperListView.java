/*
 * Declares a housekeeper list screen. setAdapter, loadMoreData and updateListView each take an
 * ArrayList of HouseKeeperEntity, and stopRefresh and stopLoadMore close the matching loads.
 * Search text comes back through getKeyword. stepToDetail and stepToMyHouseInfo both take an
 * Intent the caller has built.
 */
package com.brivofen.fookiiapp.iview;

import android.content.Intent;

import com.brivofen.fookiiapp.entity.HouseKeeperEntity;

import java.util.ArrayList;

/**
 * @ClassName: IHousekeeperListView
 * @Description: 家政服务
 */
public interface IHousekeeperListView {

	public void showLoadingView();

	public void dissLoadingView();

	public void failedLoadData();

	public void setAdapter(ArrayList<HouseKeeperEntity> houseKeeperList);

	public void loadMoreData(ArrayList<HouseKeeperEntity> houseKeeperList);

	public void stopRefresh();

	public void stopLoadMore();

	public void setDelImgVisible(int visible);

	public void setLoadMoreView(boolean visible);

	public void setCategoryVisible(int visibility);

	public void setListViewVisible(int visible);

	/**
	 * The category bar has three independent String labels, one each for gender, age and service,
	 * set through separate calls.
	 */
	public void setCategoryGenderTxt(String string);

	public void setCategoryAgeTxt(String string);

	public void setCategoryServiceTxt(String string);

	public String getKeyword();

	public void stepToDetail(Intent intent);

	public void showNoNetView();

	public void showToast(String string);

	public void updateListView(ArrayList<HouseKeeperEntity> houseKeeperList);
	
	public void stepToMyHouseInfo(Intent intent);
}
