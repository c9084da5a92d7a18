package com.brivofen.fookiiapp.iview;

import android.widget.ImageView;

/**
 * @ClassName: IModifyPasswordView
 * @Description: 修改密码View
 */
public interface IModifyPasswordView {

	/**
	 * 获得用户输入的旧密码
	 * 
	 * @return
	 */
	public String getOldPass();

	/**
	 * 获得用户输入的新密码
	 * 
	 * @return
	 */
	public String getNewPass();

	/**
	 * 获得用户输入的确认密码
	 * 
	 * @return
	 */
	public String getConfirmPass();

	/**
	 * 提示信息
	 * 
	 * @param rightPic
	 *            true：显示正确图标 false：显示错误图标
	 * @param message
	 */
	public void showToast(boolean rightPic, String message);

	/**
	 * 显示加载信息
	 * 
	 * @param hintText
	 */
	public void showLoadingView(String hintText);

	/**
	 * 隐藏加载信息
	 */
	public void hiddenLoadingView();

	/**
	 * Same signature as IFeedbackView.setDeleteImgVisible: the ImageView to toggle is passed with
	 * an int visibility.
	 */
	public void setDeleteImgVisible(ImageView image, int gone);

	/**
	 * Unlike the documented methods above, this one ends the screen rather than reading or showing
	 * input.
	 */
	public void finishView();

}
