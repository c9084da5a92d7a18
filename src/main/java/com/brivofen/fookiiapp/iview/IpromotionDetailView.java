/*
 * Contract for a promotion detail screen. Setters fill the tips, title, time, seller name,
 * address, goods name, price, sales figures and detail text, and image calls take URLs. Two calls
 * move on to the seller detail or to payment with a PromotionEntity.
 */
package com.brivofen.fookiiapp.iview;

import android.content.Intent;

import com.brivofen.fookiiapp.entity.PromotionEntity;

public interface IpromotionDetailView {
	public void showLoadingView();

	public void dissLoadingView();

	public void showToast(String msg);

	public void setTips(String tips);

	public void setContentTitle(String contentTitle);

	public void setTime(String time);

	public void showBigImg(String url);

	public void showAvatarView(String avatarUrl);

	public void setOwnerName(String ownerName);

	public void setAddress(String Address);

	public void setSmallGoodsName(String smallGoodsName);

	public void setSmallerPrice(String smallerPrice);

	public void setSmallSellerNum(String percent, String num);

	public void showSmallerGoodsImg(String url);

	public void showGoodsDetail(String goodsDetail);

	public void stepToPromotionSellerDetail(Intent SellerDetailIntent);

	public void stepToPayment(PromotionEntity promotionEntity);
}
