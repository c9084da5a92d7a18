/*
 * Declares a detail screen for one business. String setters fill the name, address, product, time
 * and phone, and two getters read the address and phone back. Navigation is done by passing an
 * Intent the caller has already built to stepToSeeRote or stepToCallPhone. Unlike most of these
 * views, its toast takes an int.
 */
package com.brivofen.fookiiapp.iview;

import android.content.Intent;

public interface IBusinessCircleDetailVew {
	public void setBusinessDetailName(String businessName);

	public void setBusinessAddress(String businessAddress);

	public void setBusinessProduct(String businessProduct);

	public void setBusinessTime(String businessTime);

	public void setBusinessTel(String businessTel);

	public String getBusinessDetailAddress();

	public String getBusinessTel();

	public void showToast(int hintText);

	public void setWebViewVisible(int gone);

	public void showBusinessIntro(String businessIntro);

	public void showBusinessDetailImg(String imageUrl);

	public void showLoadingView();
	
	public void dissLoadView();

	public void showNoDataView(String string);
	
	public void stepToSeeRote(Intent intent);
	
	public void stepToCallPhone(Intent intent);
	
	public void showNoNetErrorView();
}
