/*
 * Declares a feedback history list. It takes an ArrayList of FeedbackEntity, and opening an entry
 * passes only its String row id rather than the entity. dissLoadingView takes a boolean along with
 * its message.
 */
package com.brivofen.fookiiapp.iview;

import com.brivofen.fookiiapp.entity.FeedbackEntity;

import java.util.ArrayList;

/**
 * @ClassName: IFeedbackListView
 * @Description: 意见反馈记录
 */
public interface IFeedbackListView {

	public void showLoadingView();

	public void dissLoadingView(boolean isReturn, String message);

	public void setAdapter(ArrayList<FeedbackEntity> feedbackList);

	public void showNetErrorView();

	public void stepToFeedbackRecord(String rowId);

	public void showToast(String message, boolean rightPic);
}
