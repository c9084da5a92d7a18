/*
 * Declares a rental detail screen. String setters and show methods fill the name, phone, estate,
 * type, layout, floor, area, price and description. gethouseTel reads the phone back so the caller
 * can build the Intent passed to stepToCallPhone. Like the other detail views here, its toast
 * takes an int.
 */
package com.brivofen.fookiiapp.iview;

import android.content.Intent;

import java.util.ArrayList;

public interface IHouseLeaseDetailView {
	public void setHouseDetailDetailName(String houseDetailName);

	public void setHouseDetailDetailAllName(String houseDetailAllName);

	public void sethouseTel(String housetel);

	public void sethousexiaoquName(String houseXiaoquName);

	public void sethousexiaoquAddress(String housexiaoquAddress);

	public void setBannerVisible(int visible);

	public void showToast(int hintText);

	public void showHousetype(String housetype);

	public void showHousehuxing(String househuxing);

	public void showHouseloucen(String houseloucen);

	public void setHousedescrebe(String housedescrebe);

	public void showHousemianji(String housemianji);

	public void showHouseprise(String houseprise);

	public void sethousewuyexia(String housewuyexia);

	/**
	 * Facilities arrive as a list of Integer values, not as text.
	 */
	public void setHousesheshi(ArrayList<Integer> housesheshi);

	/**
	 * Image addresses arrive as a separate list of Strings.
	 */
	public void setHouseImg(ArrayList<String> housesheshiImg);

	public void dissLoadView();

	public String gethouseTel();

	public void showLoadingView();

	public void showNoDataView(String string);
	
	public void stepToCallPhone(Intent intent);
	
	public void showNoNetErrorView();
}
