/*
 * Declares a form view for one address. Each text field (user name, address, location, zipcode,
 * email, mobile, telephone) has a String getter and setter, so calling code can fill the form and
 * read edits back. The default flag travels as a primitive boolean, so it has no unset state.
 * getAddressInfo returns the whole AddressEntity, and the loading, toast and finish calls let the
 * caller report progress and close the screen.
 */
package com.brivofen.fookiiapp.iview;

import com.brivofen.fookiiapp.entity.AddressEntity;

/**
 * @ClassName: IAddressInfoView
 * @Description: 地址信息接口
 */
public interface IAddressInfoView {

	public void setTitle(String title);

	public String getUserName();

	public void setUserName(String userName);

	public String getAddress();

	public void setAddress(String address);

	public String getLocation();

	public void setLocation(String location);

	public String getZipcode();

	public void setZipcode(String zipcode);

	public String getEmail();

	public void setEmail(String email);

	public String getMobile();

	public void setMobile(String mobile);

	public String getTelephone();

	public void setTelephone(String telephone);

	public boolean getIsDefault();

	public void setIsDefault(boolean isDefault);

	public void finishView();

	public void showToast(String message, boolean rightPic);

	public void showLoadingView(String message);

	public void hiddenLoadingView();

	public AddressEntity getAddressInfo();

	public boolean isModify();

}
