/*
 * Declares a business list screen. setAdapter, loadMoreData and updateListView each take an
 * ArrayList of BusinessEntity, and stopRefresh and stopLoadMore end the matching load operations.
 * Search text is read back through getKeyword. Banner, delete icon, category and list visibility
 * are set as int values, and the category label as a String.
 */
package com.brivofen.fookiiapp.iview;

import android.content.Intent;

import com.brivofen.fookiiapp.entity.BusinessEntity;

import java.util.ArrayList;

/**
 * @ClassName: IBusinessCircleView
 * @Description: 商圈列表
 */
public interface IBusinessCircleView {

	public void showLoadingView();

	public void dissLoadingView();

	public void failedLoadData();

	public void setAdapter(ArrayList<BusinessEntity> businessList);

	public void loadMoreData(ArrayList<BusinessEntity> businessList);

	public void stopRefresh();

	public void stopLoadMore();

	public void setBannerVisible(int visible);

	public void setDelImgVisible(int visible);

	/**
	 * Unlike the other visibility setters in this view, this one takes a boolean.
	 */
	public void setLoadMoreView(boolean visible);

	public void setCategoryVisible(int visibility);

	public void setListViewVisible(int visible);

	public void setCategoryTxt(String string);

	public String getKeyword();

	public void stepToDetail(Intent intent);

	public void showNoNetView();

	public void showToast(String string);

	public void stepToWeb(Intent intent);

	public void updateListView(ArrayList<BusinessEntity> businessList);
}
