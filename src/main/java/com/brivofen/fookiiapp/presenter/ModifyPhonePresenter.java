/*
 * Runs the change-phone-number screen in two steps. getCode validates the login password and
 * number, then asks the person-center model to send a verification code, starting a 60-second
 * countdown when the server accepts. commitModifyPhone validates the same fields plus the code,
 * submits all three with the stored access token, and closes the screen on success.
 * initModifyPhoneView must be called first, since it stores the context passed to the model and
 * creates the timer that the code callback starts. Each request shows a loading view that its
 * callback hides, and results reach the user as toasts.
 */
package com.brivofen.fookiiapp.presenter;

import android.content.Context;
import android.os.CountDownTimer;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.common.Constant;
import com.brivofen.fookiiapp.iview.IModifyPhoneView;
import com.brivofen.fookiiapp.model.IPersonCenterModel;
import com.brivofen.fookiiapp.model.PersonCenterModel;
import com.brivofen.fookiiapp.model.dao.LoginDao;
import com.support.http.callback.ResponseResultCallBack;
import com.support.http.callback.entity.ResponseEntity;
import com.utils.tools.StringUtils;

import okhttp3.Call;

public class ModifyPhonePresenter {

	private IPersonCenterModel iPersonCenterModel;
	private IModifyPhoneView iModifyPhoneView;
	private Context context;
	/**
	 * Created in initModifyPhoneView and null until then, which is why timeCountCancel checks it.
	 */
	private TimeCount timeCount;

	public ModifyPhonePresenter(IModifyPhoneView baseView) {
		this.iModifyPhoneView = baseView;
		iPersonCenterModel = new PersonCenterModel();
	}

	public void initModifyPhoneView(Context context) {
		this.context = context;
		// 60 * 1000 ms in total with a 1000 ms interval gives about 60 ticks, one per second.
		timeCount = new TimeCount(60 * 1000, 1000);
	}

	/**
	 * 获取修改手机号码的验证码
	 */
	public void getCode() {
		String mobile = iModifyPhoneView.getMobile();
		String password = iModifyPhoneView.getPassword();
		// On false a toast has already been shown.
		if (isValidForGetCode(password, mobile)) {
			iModifyPhoneView.showLoadingView("正在提交数据...");
			String accessToken = LoginDao.getAccessToken();
			getModifyMobileCode(accessToken,mobile,password);
		}
	}

	/**
	 * 获取验证码
	 * @param accessToken
	 * @param mobile
	 * @param password
	 */
	private void getModifyMobileCode(String accessToken,String mobile,String password) {
		iPersonCenterModel.getModifyMobileCode(context, accessToken, mobile, password,
				new ResponseResultCallBack() {

					@Override
					public void onError(Call call, Exception e) {
						// A cancelled call gets no loading-view or toast update.
						if (!call.isCanceled()) {
							iModifyPhoneView.hiddenLoadingView();
							iModifyPhoneView.showToast(
									Constant.getStr(R.string.net_error_msg),false);
						}
					}

					@Override
					public void onResponse(ResponseEntity response) {
						iModifyPhoneView.hiddenLoadingView();
						if (response != null) {
							boolean state = response.isSuccess();
							iModifyPhoneView.showToast(response.msg,state);
							// The countdown starts only after the server reports success, so a
							// failed or rejected request does not start the timer.
							if(state){
								timeCount.start();
							}
						} else {
							iModifyPhoneView.showToast("获取验证码失败!", false);
						}
					}
				});
	}
	
	/**
	 * 提交手机号码
	 */
	public void commitModifyPhone() {
		// Unlike getCode, submission is guarded against rapid repeat taps.
		if (!Constant.isFastDoubleClick()) {
			String code = iModifyPhoneView.getMobileCode();
			String mobile = iModifyPhoneView.getMobile();
			String password = iModifyPhoneView.getPassword();
			// Validation repeats the checks used for getCode and adds the code last, so a missing
			// code is reported only once password and number pass.
			if (isValidForCommitPhone(password,mobile,code)) {
				iModifyPhoneView.showLoadingView("正在提交数据...");
				String accessToken = LoginDao.getAccessToken();
				iPersonCenterModel.commitModifyMobile(context, accessToken, mobile,
						password,code,
						new ResponseResultCallBack() {

							@Override
							public void onError(Call call, Exception e) {
								if (!call.isCanceled()) {
									iModifyPhoneView.hiddenLoadingView();
									iModifyPhoneView.showToast(
											Constant.getStr(R.string.net_error_msg),false);
								}
							}

							@Override
							public void onResponse(ResponseEntity response) {
								iModifyPhoneView.hiddenLoadingView();
								if(response != null){
									boolean state = response.isSuccess();
									iModifyPhoneView.showToast(response.msg,state);
									if(state){
										iModifyPhoneView.finishView();
									}
								}else{
									iModifyPhoneView.showToast("手机认证失败!", false);
								}
							}
						});
			}
		}
	}

	/**
	 * 设置getCode开关
	 * @param password
	 * @param mobile
	 * @return
	 */
	private boolean isValidForGetCode(String password, String mobile) {
		boolean isBool = false;
		String result = "";
		// Checks stop at the first failure; the number must be non-empty and then pass
		// Constant.telMatcher, in that order.
		if (StringUtils.isEmpty(password)) {
			result = "登录密码不能为空!";
		} else if (StringUtils.isEmpty(mobile)) {
			result = "手机号码不能为空!";
		} else if (!Constant.telMatcher(mobile)) {
			result = "手机号码格式不正确!";
		} else {
			isBool = true;
		}
		if (!isBool) {
			iModifyPhoneView.showToast(result,false);
		}
		return isBool;
	}

	/**
	 * 设置提交按钮的开关
	 * @param password
	 * @param mobile
	 * @param code
	 * @return
	 */
	private boolean isValidForCommitPhone(String password, String mobile, String code) {
		boolean isBool = false;
		String result = "";
		if (StringUtils.isEmpty(password)) {
			result = "登录密码不能为空!";
		} else if (StringUtils.isEmpty(mobile)) {
			result = "手机号码不能为空!";
		} else if (!Constant.telMatcher(mobile)) {
			result = "手机号码格式不正确!";
		} else if (StringUtils.isEmpty(code)) {
			result = "验证码不能为空!";
		} else {
			isBool = true;
		}
		if (!isBool) {
			iModifyPhoneView.showToast(result,false);
		}
		return isBool;
	}

	/**
	 * Stops the countdown if one exists, and does nothing if initModifyPhoneView has not run.
	 */
	public void timeCountCancel() {
		if(timeCount != null){
			timeCount.cancel();
		}
	}
	
	/**
	 * Inner class so its callbacks can reach the presenter's view. Each tick passes the remaining
	 * milliseconds to the view, and the end tells the view the countdown has finished.
	 */
	class TimeCount extends CountDownTimer {

		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);// 倒计时60秒，每1秒调用一次OnTick()
		}

		@Override
		public void onFinish() {
			iModifyPhoneView.timeCountFinish();
		}

		@Override
		public void onTick(long millisUntilFinished) {
			iModifyPhoneView.timeCountLoading(millisUntilFinished);
		}
	}
}
