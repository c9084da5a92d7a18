/*
 * Declares a tutor publish form. Setters fill each field for editing, and the String getters
 * return them for submission. The photo can come from a local File or from a photo String.
 */
package com.brivofen.fookiiapp.iview;

import com.brivofen.fookiiapp.entity.CityEntity;

import java.io.File;

public interface IPublishFamilyEducationView {

	/**
	 * Takes a whole CityEntity, while getCityId hands back only a String id.
	 */
	public void setCityTxt(CityEntity city);

	/**
	 * The type is set as an int but read back through getType as a String.
	 */
	public void setType(int id);

	public void setRegion(String region);

	public void setSubject(String subject);

	public void setIntro(String intro);

	public void setAddress(String address);

	public void setGroupName(String groupName);

	public void setContact(String contact);

	public void setIdentity(String identity);

	public void setCommitTxt(String commit);

	public String getCityId();

	public String getType();

	public String getRegion();

	public String getSubject();

	public String getIntro();

	public String getAddress();

	public String getOrganizationName();

	public String getContact();

	public String getIdentity();

	public String getMobile();

	/**
	 * showPersonPhotoByNet is the String-based counterpart for an existing photo.
	 */
	public void showPersonPhoto(File picture);

	public void dissLoadingView();

	public void showLoadingView();

	public void showToast(String mess);

	public void finish();

	public void showPersonPhotoByNet(String photo);

	public void stepToLogin();

	public void showTitleView(String mess);

	public void stepToVerify();

}
