/*
 * Declares an address list screen. The caller fills it with a whole ArrayList of AddressEntity
 * through setAdapter, marks a row by index through updateListView, and hands one entry back
 * through stepToPrev. isBuy lets the caller read a boolean mode from the view. The remaining calls
 * cover loading, refresh, network error and toasts.
 */
package com.brivofen.fookiiapp.iview;

import com.brivofen.fookiiapp.entity.AddressEntity;

import java.util.ArrayList;

public interface IAddressListView {

	public void setCreateAddressBtnVisible(int visible);

	public void showToast(String message, boolean rightPic);

	public void showLoadingView();
	
	public void showLoadingView(String message);

	public void hiddenLoadingView();

	public void setAdapter(ArrayList<AddressEntity> addressList);

	public void showNetErrorView();

	public void stopRefresh();

	public void dissLoadingView(boolean isNetWork, String message);

	public boolean isBuy();

	public void stepToPrev(AddressEntity address);

	public void updateListView(int selectedIndex);
}
