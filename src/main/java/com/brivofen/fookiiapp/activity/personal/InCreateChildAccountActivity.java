/*
 * Screen where a user types an account (read as a mobile number) and a password to create a family
 * member account. It is the view side of `CreateAccountPresenter`. Submit hides the keyboard and
 * hands control to the presenter. The presenter reads input back through `getMobile` and
 * `getPassword`, then drives the screen through the loading, toast, login and finish callbacks.
 * `initData` writes to `titleTxt`, so it depends on `findView` having bound the views first.
 */
package com.brivofen.fookiiapp.activity.personal;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.activity.login.LoginByPasswordActivity;
import com.brivofen.fookiiapp.common.Constant;
import com.brivofen.fookiiapp.iview.ICreateAccountView;
import com.brivofen.fookiiapp.presenter.CreateAccountPresenter;
import com.utils.tools.IntentUtil;
import com.view.CustomToast;

public class InCreateChildAccountActivity extends BaseActivity implements ICreateAccountView{
	@Bind(R.id.pub_rgt_img_center_title)
	TextView titleTxt;
	@Bind(R.id.increate_child_account_input)
	EditText accountEdit;
	@Bind(R.id.increate_child_account_pass_input)
	EditText passEdit;
	/**
	 * Created as a field initializer with this activity as its view, so it exists before
	 * `onCreate` runs.
	 */
	private CreateAccountPresenter createAccountPresenter=new CreateAccountPresenter(this);
	/**
	 * The single progress dialog for this screen; null means none is showing, and both loading
	 * methods rely on that.
	 */
	ProgressDialog dialog=null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ziizaa_increate_child_account_layout);
	}

	@Override
	protected void findView() {
		ButterKnife.bind(this);
	}

	@Override
	protected void initData() {
		titleTxt.setText("生成家庭成员帐号");
	}

	@Override
	protected void setListener() {

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Asks the presenter to close its own dialog so none is left attached to a destroyed
		// activity.
		createAccountPresenter.closeDialog();
	}

	@OnClick(R.id.pub_rgt_img_left_layout)
	void comebackClick(){
		Constant.hintSoftKeyboard(this,passEdit);//隐藏键盘
		finish();
	}
	@OnClick(R.id.increate_child_account_btn)
	void commitBtnClick(){
		Constant.hintSoftKeyboard(this,passEdit);//隐藏键盘
		// The application context goes to the presenter together with this activity as the view
		// whose getters it reads.
		createAccountPresenter.createAccount(getApplicationContext(),this);
	}

	@Override
	public String getMobile() {
		// Trimmed, so an entry of " 138 " reaches the presenter as "138", and an all-blank entry
		// becomes "".
		return accountEdit.getText().toString().trim();
	}

	@Override
	public String getPassword() {
		return passEdit.getText().toString().trim();
	}

	@Override
	public void showLoadingView(String message) {
		// The null check stops a second call from opening a second dialog while one is showing;
		// the message of that later call is then ignored.
		if(dialog==null){
			dialog=Constant.showDialog(this, "",message);
		}
	}

	@Override
	public void showToast(String message, boolean isTrue) {
		CustomToast.showToast(getApplicationContext(),message,isTrue);
	}

	@Override
	public void hiddenLoadingView() {
		if (dialog != null) {
			dialog.dismiss();
			// Reset to null so the next `showLoadingView` can open a new dialog.
			dialog = null;
		}
	}

	@Override
	public void stepToLogin() {
		// Opens the login screen without closing this one; closing is left to `finishView`.
		IntentUtil.startActivity(this, LoginByPasswordActivity.class);
	}

	@Override
	public void finishView() {
		finish();
	}
}
