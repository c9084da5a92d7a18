/*
 * Declares a seller detail screen filled by String setters and an image shown from a photo String.
 */
package com.brivofen.fookiiapp.iview;

public interface IPromotionSellerDetailView {

	public void setSellerName(String sellerName);

	public void setOrganazitionName(String organazitionName);

	public void setIntro(String intro);

	public void setAddress(String address);

	public void showSellerImg(String photo);
}
