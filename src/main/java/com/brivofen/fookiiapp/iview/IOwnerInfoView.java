/*
 * Declares a profile screen with String getters and setters for nickname, sex, birthday,
 * profession and hobby. stepToNext passes a target Class plus a Bundle.
 */
package com.brivofen.fookiiapp.iview;

import android.os.Bundle;

import com.view.CircularImage;

public interface IOwnerInfoView {

	/**
	 * Returns the image widget itself rather than an image address, so the caller works on the
	 * view directly.
	 */
	public CircularImage getOwnerImg();

	public String getNeakName();

	public String getSex();

	public String getBirthday();

	public String getProfession();

	public String getHobby();

	public void setNeakName(String neakName);

	public void setSex(String sex);

	public void setBirthday(String birthday);

	public void setProfession(String profession);

	public void setHobby(String hobby);

	public void showToast(boolean rightPic, String hintText);

	public void showLoadingView(String hintText);

	public void hiddenLoadingView();

	public void stepToNext(Class class1, Bundle bundle);

}
