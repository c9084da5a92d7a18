/*
 * Declares a detail screen for one housekeeper. String setters fill the name shown in two places,
 * the address, phone, image address, age line, subject, description, times, service area, city and
 * native place. getHousekeeperTel reads the phone back for the Intent passed to stepToCallPhone.
 */
package com.brivofen.fookiiapp.iview;

import android.content.Intent;

public interface IHousekeeperDetailView {
	public void setHousekeeperDetailName(String housekeeperName);

	public void setHousekeeperDetailBottomName(String housekeeperName);

	public void setHousekeeperAddress(String address);

	public void setHousekeeperTel(String tel);

	public void setHousekeeperImg(String Imgurl);

	public void setHousekeeperGenderidage(String genderidage);

	public void setHousekeeperSubject(String subject);

	public void setHousekeeperDescribe(String describe);

	public void setHousekeeperZhujaiTime(String time);

	public void setHousekeeperServicezone(String serviceZone);

	public void setHousekeeperServiceCity(String serviceCity);

	public void setHousekeeperNativeplace(String nativePlace);

	public void showToast(int hintText);

	/**
	 * Receives an int flag and a name together in one call, unlike the single-value setters above.
	 */
	public void sethousekeeperDetailVerify(int isVerify, String name);

	public String getHousekeeperTel();

	public void showLoadingView();

	public void dissLoadView();

	public void showNoDataView(String string);
	
	public void showNoNetErrorView();
	
	public void stepToCallPhone(Intent intent);
}
