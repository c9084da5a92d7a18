/*
 * Settings screen that acts as the view for CommonSettingPresenter. initData has the presenter
 * load the settings state and then sets the title. The exit, update and notice clicks go to the
 * presenter, while back and about are handled here. The presenter answers through the
 * IComonSettingView methods below: they set the exit button's visibility, the update text and the
 * notice image, show toasts and a single loading dialog, and open the login or password screens.
 */
package com.brivofen.fookiiapp.activity.personal;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.activity.login.LoginByPasswordActivity;
import com.brivofen.fookiiapp.activity.login.SettingPasswordActivity;
import com.brivofen.fookiiapp.common.Constant;
import com.brivofen.fookiiapp.iview.IComonSettingView;
import com.brivofen.fookiiapp.presenter.CommonSettingPresenter;
import com.support.eventbus.EventBus;
import com.utils.tools.IntentUtil;
import com.view.CustomToast;

/**
 * 系统设置
 */
public class CommonSettingActivity extends BaseActivity implements IComonSettingView{
	@Bind(R.id.pub_rgt_img_center_title) TextView titleText;
	@Bind(R.id.exit_login_btn) Button exitLoginBtn;
	@Bind(R.id.person_info_notice_image) ImageView noticeImage;
	@Bind(R.id.person_center_app_update_num) TextView updateMesageTxt;
	private Dialog loadingDialog;
	/**
	 * Built when the activity is constructed, before onCreate, with this activity as its view.
	 */
	private CommonSettingPresenter commonSettingPresenter = new CommonSettingPresenter(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ziizaa_common_setting_layout);
	}
	
	@Override
	protected void findView() {
		ButterKnife.bind(this);
	}

	@Override
	protected void setListener() {
		
	}

	@Override
	protected void initData() {
		commonSettingPresenter.initCommonSetConfig(getApplicationContext());
		titleText.setText(getResources().getString(R.string.common_setting_for_ziizaa));
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// noticeImage is nulled after the presenter's dialogs are closed, so a late updatePushView
		// call skips it.
		commonSettingPresenter.closeExitDialog();
		commonSettingPresenter.closeDialog();
		noticeImage = null;
	}
	
	@OnClick(R.id.exit_login_btn)
	void exitButton(){
		// The "close_service" event carrying true goes out on the default EventBus before the
		// presenter starts the exit flow.
		EventBus.getDefault().post(true, "close_service");
		commonSettingPresenter.clickExitBtn(this);
	}
	
	@OnClick(R.id.pub_rgt_img_left_layout)
	void comebackClick(){
		finish();
	}
	
	@OnClick(R.id.person_center_app_about_layout)
	void aboutOnClick(){
		IntentUtil.startActivity(this, AboutZiizaaActivity.class);
	}
	
	@OnClick(R.id.person_center_app_update_layout)
	void updateOnClick(){
		commonSettingPresenter.updateApk(this);
	}
	
	
	@OnClick(R.id.person_info_notice_image)
	public void noticeOnClick(View view) {
		commonSettingPresenter.clickPushCheckBox(this);
	}

	@Override
	public void setExitBtnVisible(int flag) {
		// flag is passed straight to setVisibility, so it must be a View constant such as VISIBLE
		// or GONE.
		exitLoginBtn.setVisibility(flag);
	}

	@Override
	public void setUpdateText(String str) {
		updateMesageTxt.setText(str);
	}

	@Override
	public void updatePushView(int resourece) {
		// noticeImage is nulled in onDestroy, so this check keeps calls that arrive after that
		// from touching a view.
		if(noticeImage != null){
			noticeImage.setImageResource(resourece);
		}
	}

	@Override
	public void showToast(String str, boolean isTrue) {
		CustomToast.showToast(getApplicationContext(),str,isTrue);
	}


	@Override
	public void showLoadingView(String str) {
		// A call while a dialog is already open keeps that dialog and ignores the new text.
		if(loadingDialog == null){
			loadingDialog = Constant.showDialog(this, "", str);
		}
	}

	@Override
	public void hiddenLoadingView() {
		// Nulling the reference lets the next showLoadingView build a new dialog. With no dialog
		// open, this does nothing.
		if(loadingDialog != null){
			loadingDialog.dismiss();
			loadingDialog = null;
		}
	}

	@Override
	public void stepToLogin(Intent intent) {
		// Keeps the caller's extras and flags and only sets the target class.
		intent.setClass(getApplicationContext(), LoginByPasswordActivity.class);
		startActivity(intent);
	}

	@Override
	public void stepToLogin() {
		IntentUtil.startActivity(this, LoginByPasswordActivity.class);
	}

	@Override
	public void stepToSetPassword() {
		IntentUtil.startActivity(this, SettingPasswordActivity.class);
	}

	@Override
	public void finishView() {
		finish();
	}

}
