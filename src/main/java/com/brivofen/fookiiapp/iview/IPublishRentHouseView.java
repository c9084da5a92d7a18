/*
 * Contract for a rent-listing form. Setters fill the title, owner, mobile, floors, room counts,
 * community, price, area and intro, and getters read those entries back as strings. Photo calls
 * add, remove and enlarge image views or show photos from URL lists.
 */
package com.brivofen.fookiiapp.iview;

import android.view.View;

import java.util.ArrayList;

public interface IPublishRentHouseView {

	public void setCommitTxt(String commit);

	public void setJointTypeTxt(String jointType);

	public void setTitle(String title);

	public void setOwnerName(String ownerName);

	public void setMobile(String mobile);

	public void performClick();

	/**
	 * Appliance selectors take an int id, while the matching getSelect methods return a String, so
	 * a caller must map between the two forms.
	 */
	public void setSelectIcebox(int selectId);

	public void setSelectHeater(int selectId);

	public void setSelectAirConditioner(int selectId);

	public void setSelectWasher(int selectId);

	public void setSelectTv(int selectId);

	public void setSelectWifi(int selectId);

	public void setSelectHeating(int selectId);
	
	public void SetSelectBed(int selectId);

	public void setTotalFloor(String totalFloor);

	public void setFloor(String floor);

	public void setBedroom(String bedroom);

	public void setHall(String hall);

	public void setBathRoom(String bathRoom);

	public void showEntireRentView(String layoutType);

	public void showJointRentView(String layoutType);

	public void setCommunityTxt(String community);

	public void setPrice(String price);

	public void setArea(String area);

	public void setIntro(String intro);

	public String getContactName();

	public String getMobile();

	public String getRentTitle();

	public String getHouseName();

	public String getRentPrice();

	public String getAreaSize();

	public String getRentSubcribe();

	public String getJointRentType();

	public String getTotalFloorNum();

	public String getFloorNum();

	public String getBedroomCount();

	public String getHallCount();

	public String getBathroomCount();

	public void showToast(String msg);

	public void addPhotoView(View view);

	/**
	 * Removes one photo view by its position, whereas removeImageViews clears them all.
	 */
	public void removePhotoViewAt(int position);

	public void removeImageViews();

	/**
	 * position indexes into files, the list of image strings handed to the enlarged viewer.
	 */
	public void stepToShowBigImg(int position, ArrayList<String> files);

	public void setAddImgBtnVisible(int visible);

	public void setMoreHouseVisible(int visible);

	/**
	 * Takes a list of URL strings rather than a built View, unlike addPhotoView.
	 */
	public void showPhotoViewForNet(ArrayList<String> photoUrl);

	public void finish();

	public void dissDialog();

	public void showLoadingDialog();

	public String getSelectWifi();

	public String getSelectIcebox();

	public String getSelectHeater();

	public String getSelectWasher();

	public String getSelectAirConditioner();

	public String getSelectTv();

	public String getSelectHeating();
	
	public String getSelectBed();

	public void stepToLogin();

}
