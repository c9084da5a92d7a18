/*
 * Declares the home page screen. String and int setters configure the title bar, community name,
 * logo and more-function text. Adapter and show methods receive ServiceFunctionEntity lists, a
 * PropertyHomePageEntity with a service id, and Mikigoo banner and goods data. Many stepTo methods
 * lead to other screens, some with an Intent the caller built or a target Class.
 */
package com.brivofen.fookiiapp.iview;

import android.content.Intent;

import com.brivofen.fookiiapp.activity.mikigoo.model.entity.MikigooMainPageEntity;
import com.brivofen.fookiiapp.entity.PropertyHomePageEntity;
import com.brivofen.fookiiapp.entity.ServiceFunctionEntity;

import java.util.ArrayList;

public interface IPropertyHomePageView {

	public void setTitleBarImgVisible(int gone);

	public void setTitleBarName(String titleName);

	public void setMoreFunctionTxt(int visible);

	public void showDoorsVisible(int visible);

	public void showMsgView(int visibility);

	public void setCommunityTxt(String communityName);

	public void setCorpLogoVisible(int visible);

	public void showCorpLogo(String logoUrl);

	public void setBusinessAdapter(
			ArrayList<ServiceFunctionEntity> serviceList);

	/**
	 * Receives the entity together with an int service id in one call.
	 */
	public void setPropertyAdapter(int serviceId,
			PropertyHomePageEntity propertyHomePageEntity);

	public void showMoreServiceFunction(
			ArrayList<ServiceFunctionEntity> serviceList);

	/**
	 * The banner takes a whole MikigooMainPageEntity, while the goods call below takes a plain
	 * String list.
	 */
	public void showMikigooBannerView(
			MikigooMainPageEntity mikigooMainPageEntity);

	public void showMikigooGoodsView(ArrayList<String> banner);

	public void showLoadingView();

	public void dissLoadingView();

	public void stepToBannerDetail(String clickUrl);

	public void stepToCallProperty(String tel);

	public void stepToPersonInfo();

	public void stepToServiceFunction(Intent intent, Class target);

	public void stepToLogin();

	public void stopRefresh();

	public void stepToRepairOnline();

	public void stepToCommunityList();

	public void stepToKeysListView(Intent intent);

	public void stepToPropertyFee();

	public void stepToPropertyInfo();

	public void stepToSearch();

	public void stepToHouseInfo();

	public void stepToHouseConfirm();

	public void showToast(String mess, boolean isSuccess);

	/**
	 * Overload of dissLoadingView that also carries a message.
	 */
	public void dissLoadingView(String mess);

	/**
	 * Passes the fee as a String.
	 */
	public void stepToPromoteFee(String fee);

	public void disPromoteDialogView();

	public void showPromoteDialogView();

	/**
	 * Mikigoo visibility uses two argument-less calls, whereas setPromotionVisible below takes an
	 * int.
	 */
	public void setMikigooVisible();

	public void setMikigooGone();

	public void setPromotionVisible(int visibility);
}
