/*
 * Declares a fee payment screen. setFeeAdapter receives the monthly fee list. The caller reads the
 * selection back through getSelectIds, getAmount, hasSelectFee and getFeeChecked, writes the
 * payable figure through setFactFee, and moves on by passing built Intents to stepToFeeDetail or
 * stepToPaySuccess.
 */
package com.brivofen.fookiiapp.iview;

import android.content.Intent;

import com.brivofen.fookiiapp.entity.PropertyFeeByMonthEntity;

import java.util.ArrayList;

public interface IPropertyFeeMainView {

	public boolean getFeeChecked();

	public void setFeeChecked(boolean isChecked);

	public void setFactFee(String factFeeNum);

	public String getSelectIds();
	
	public void setPromoteTxt(String content);
	
	public String getAmount();

	public void showLoadFailedView();

	public void showNetErrorView();

	public void showNothingView();

	public void showLoadingView();

	public void dissLoadView();

	public void setFeeAdapter(ArrayList<PropertyFeeByMonthEntity> propertyFeeList);

	/**
	 * Takes the same boolean as setFeeChecked, as a separate entry point for updating the check
	 * state.
	 */
	public void updateFeeCheck(boolean isChecked);

	public void showDialog();

	public void dismissDialog();

	public void showToast(String errorMessage);

	public boolean hasSelectFee();

	/**
	 * Each payment method has an int visibility setter here and a separate argument-less default
	 * setter below.
	 */
	public void setAlipayVisible(int visible);

	public void setWxPayVisible(int visible);

	public void setUnionPayVisible(int visible);

	public void setAlipayDefault();

	public void setWxPayDefault();

	public void setUnionPayDefault();

	public void stepToFeeDetail(Intent intent);

	public void stepToPaySuccess(Intent intent);

	public void stopRefresh();

	public void updateNoticeView();
	
	/**
	 * The promotion text and its visibility are set through separate calls.
	 */
	public void setPromoteViewVisible(int visible);

}
