/*
 * Contract for a form screen that publishes a service listing. Setters fill the city, service
 * type, intro, address, region, duration and contact fields, and getters return the user's entries
 * as strings. The remaining calls show a photo, toasts or a loading dialog, move to the verify,
 * service-type or login screens, or close the screen.
 */
package com.brivofen.fookiiapp.iview;

import android.content.Intent;

import com.brivofen.fookiiapp.entity.CityEntity;

import java.io.File;

public interface IPublishHouseKeeperView {

	public void initView();

	public void setCommitTxt(String commit);

	public void setCityTxt(CityEntity city);

	public void setServiceType(String serviceType);

	public String getCityId();

	public String getIntro();

	public String getAddress();

	public String getRegion();

	public String getIsLivingHome();

	/**
	 * Takes a local File, unlike showPersonPhotoByNet, which takes a photo URL string.
	 */
	public void showPhotoView(File file);

	public void setIntro(String introduction);

	public void setIsLivingHome(String isLivingHome);

	public void setDuration(String duration);

	public void setAddress(String address);

	public void setRegion(String region);

	public void setContact(String contact);

	public String getWorkTime();

	public String getOwnerName();

	public String getOwnerMobile();

	public void showToast(String msg);

	public void showLoadingDialog();

	public void dissDialog();

	public void showTitleView(String serviceType);

	public void stepToVerify();

	public void showPersonPhotoByNet(String photoUrl);

	public void stepToServiceType(Intent serviceTypeIntent);

	public void stepToLogin();

	public void finish();
}
