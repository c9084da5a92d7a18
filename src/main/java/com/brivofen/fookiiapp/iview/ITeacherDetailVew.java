/*
 * Contract for a teacher detail screen. Setters fill the name, photo, subject, city, zone, phone,
 * address, native place and description, and getTeacherTel reads the number back. Other calls show
 * loading, no-data or no-network views.
 */
package com.brivofen.fookiiapp.iview;

import android.content.Intent;

public interface ITeacherDetailVew {
	public String getTeacherTel();

	public void setTeacherservicezone(String teacherservicezone);

	public void setTeacherImg(String photoUrl);

	public void setTeacherDetailName(String contact, String showName);

	public void setTeacherIdandGender(String teacherIdandGender);
	/**
	 * verify is an int state and describe is the text shown with it.
	 */
	public void setTeacherDetailVerify(int verify, String describe);

	public void setTeacherSubject(String teacherSubject);

	public void setTeacherServiceCity(String teacherServiceCity);

	public void setTeacherTel(String teacherTel);

	public void setTeacherAddress(String teacherAddress);

	public void setTeacherNativeplace(String teacherNativeplace);

	public void setTeacherDescribe(String teacherDescribe);

	public void showToast(int msg);

	public void showNoDataView(String text);
	
	public void showNoNetErrorView();

	/**
	 * Receives an already built call Intent rather than a phone number.
	 */
	public void stepToCallPhone(Intent callPhone);

	public void showLoadingView();

	public void dissLoadView();

}
