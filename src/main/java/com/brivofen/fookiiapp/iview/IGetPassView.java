package com.brivofen.fookiiapp.iview;

/**
 * @ClassName: IGetPassView
 * @Description: 找回密码View
 */
public interface IGetPassView {

	/**
	 * 获得用户输入的手机号
	 * 
	 * @return
	 */
	public String getAccount();

	/**
	 * 获得用户输入的密码
	 * 
	 * @return
	 */
	public String getPassword();

	/**
	 * 获得用户输入的确认密码
	 * 
	 * @return
	 */
	public String getConfirmPass();

	/**
	 * 获取用户验证码
	 * 
	 * @return
	 */
	public String getCode();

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
	 * 结束当前界面
	 */
	public void finishView();

	/**
	 * 设置账户
	 * 
	 * @param mobile
	 */
	public void setAccountText(String mobile);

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

	/**
	 * Takes no arguments. Account text reaches the view through setAccountText, and countdown
	 * state through timeCountLoading and timeCountFinish.
	 */
	public void initGetPassConfig();

}
