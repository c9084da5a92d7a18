/*
 * Declares a tutor list screen. setAdapter, loadMoreData and updateListView each take an ArrayList
 * of FamilyEducationEntity, and stopRefresh and stopLoadMore close the matching loads. Search text
 * is read through getKeyword, and a single String sets the category label.
 */
package com.brivofen.fookiiapp.iview;

import android.content.Intent;

import com.brivofen.fookiiapp.entity.FamilyEducationEntity;

import java.util.ArrayList;

public interface IPrivateTeacherView {
	public void showLoadingView();

	public void dissLoadingView();

	public void failedLoadData();

	public void setAdapter(ArrayList<FamilyEducationEntity> familyEducationList);

	public void loadMoreData(ArrayList<FamilyEducationEntity> familyEducationList);

	public void stopRefresh();

	public void stopLoadMore();

	public void setDelImgVisible(int visible);

	public void setLoadMoreView(boolean visible);

	public void setCategoryVisible(int visibility);

	public void setListViewVisible(int visible);

	public void setCategoryTxt(String string);

	public String getKeyword();

	public void stepToDetail(Intent intent);

	public void showNoNetView();

	public void showToast(String string);

	public void updateListView(ArrayList<FamilyEducationEntity> familyEducationList);

	/**
	 * Like stepToDetail, takes an Intent the caller has built.
	 */
	public void stepToMyHouseInfo(Intent intent);
}
