package com.brivofen.fookiiapp.iview;

/**
 * @ClassName: IModifyPhoneView
 * @Description: 修改手机号View
 */
public interface IModifyPhoneView {

	/**
	 * 获得用户输入的密码
	 * 
	 * @return
	 */
	public String getPassword();

	/**
	 * 获取用户验证码
	 * 
	 * @return
	 */
	public String getMobileCode();

	/**
	 * 获取用户的新号码
	 * 
	 * @return
	 */
	public String getMobile();

	/**
	 * 提示消息
	 * 
	 * @param message
	 * @param rightPic
	 *            true 显示正常提示图片 false 显示错误提示图片
	 */
	public void showToast(String message, boolean rightPic);

	/**
	 * 显示加载信息
	 * 
	 * @param message
	 */
	public void showLoadingView(String message);

	/**
	 * 隐藏加载信息
	 */
	public void hiddenLoadingView();

	/**
	 * 结束当前界面
	 */
	public void finishView();

	/**
	 * 获取验证码时间变化的界面
	 * 
	 * @param time
	 */
	public void timeCountLoading(long time);

	/**
	 * 获取验证码时间结束后的界面
	 */
	public void timeCountFinish();

}
