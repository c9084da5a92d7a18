/*
 * Declares a feedback conversation screen. It reads the row id and the typed reply back from the
 * view, fills the list with FeedbackRecordEntity items, and clears the reply box through
 * setReplyEditEmpty.
 */
package com.brivofen.fookiiapp.iview;

import com.brivofen.fookiiapp.entity.FeedbackRecordEntity;

import java.util.ArrayList;

/**
 * @ClassName: IFeedbackRecordView
 * @Description: 反馈记录View
 */
public interface IFeedbackRecordView {

	public void dissLoadView();

	public void showLoadingView();

	public void hiddenLoadingView();

	public void setAdapter(ArrayList<FeedbackRecordEntity> recordList);

	public String getRowId();

	public void showNoDataView();

	public void showNetErrorView();

	public void updateFeedbackRecordView();

	public void showToast(String message, boolean rightPic);

	public String getReplyText();

	public void setReplyEditEmpty();

	public void showLoadingDialog(String message);

	/**
	 * Receives a single reply as two Strings, its content and creation time, instead of a
	 * FeedbackRecordEntity.
	 */
	public void addViewForFirstOfListView(String repliedContent, String createTime);
}
