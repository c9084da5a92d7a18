/*
 * Declares a feedback form whose getters return the typed title, content, phone, QQ and mailbox
 * text. The result is reported through stepToShowDialog, which takes a success flag and a message.
 */
package com.brivofen.fookiiapp.iview;

import android.widget.ImageView;

/**
 * @ClassName: IFeedbackView
 * @Description: 反馈View
 */
public interface IFeedbackView {

	/**
	 * 获取用户输入的反馈标题
	 * 
	 * @return
	 */
	public String getQuestion();

	/**
	 * 获取用户输入的反馈内容
	 * 
	 * @return
	 */
	public String getSuggest();

	/**
	 * 获取用户电话
	 * 
	 * @return
	 */
	public String getTel();

	/**
	 * 获取用户qq
	 * 
	 * @return
	 */
	public String getQQ();

	/**
	 * 获取用户邮箱
	 * 
	 * @return
	 */
	public String getAddress();

	/**
	 * Takes the ImageView to change along with an int, so one method covers any delete icon on the
	 * form.
	 */
	public void setDeleteImgVisible(ImageView image, int gone);

	public void showToast(String message, boolean rightPic);

	public void showLoadingView(String message);
	
	public void hiddenLoadingView();
	
	public void stepToShowDialog(boolean isSuccess,String mess);
}
