/*
 * Declares a personal center screen with logged-in and logged-out states. Logged-in data arrives
 * as three Strings, and stepToOwnerDetail passes a whole PersonCenterEntity.
 */
package com.brivofen.fookiiapp.iview;

import com.brivofen.fookiiapp.entity.PersonCenterEntity;

public interface IPersonCenterView {

	public void showLoginView(String neakName,String mobile,String imageUrl);

	public void showNoLoginView();

	public void showToast(boolean rightPic, String hintText);

	public void stepToLogin();

	public void stepToNextView(Class class1);

	public void setSayHello(String sayText);

	public void stepToOwnerDetail(PersonCenterEntity personCenterEntity);

	public void  setSystemVisible(int visible);
}
