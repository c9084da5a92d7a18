/*
 * Runs the change-password screen as a view for ModifyPasswordPresenter. It sets the title and
 * shows the submit text, and it forwards each text change so the presenter can toggle that field's
 * delete icon. On submit it hands the work to the presenter, exposing the three trimmed inputs
 * through getters along with loading, toast and finish callbacks. Page start and end are reported
 * to Baidu's StatService in onResume and onPause under the same page name.
 */
package com.brivofen.fookiiapp.activity.login;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.baidu.mobstat.StatService;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.common.Constant;
import com.brivofen.fookiiapp.iview.IModifyPasswordView;
import com.brivofen.fookiiapp.presenter.ModifyPasswordPresenter;
import com.view.CustomToast;

public class ModifyPasswordActivity extends BaseActivity implements
		IModifyPasswordView {

	@Bind(R.id.app_modify_password_old_edit)
	EditText oldpassEdit;
	@Bind(R.id.app_modify_password_new_edit)
	EditText passEdit;
	@Bind(R.id.app_modify_password_again_edit)
	EditText checkPwdEdit;
	@Bind(R.id.app_modify_password_old_delete)
	ImageView oldpassDelete;
	@Bind(R.id.app_modify_password_new_delete)
	ImageView passDelete;
	@Bind(R.id.app_modify_password_again_delete)
	ImageView checkPwdDelete;
	@Bind(R.id.pub_rgt_txt_center_title)
	TextView titleTxt;
	@Bind(R.id.pub_rgt_txt_right_txt)
	TextView commitTxt;
	/**
	 * Non-null only while a loading dialog is showing, and it doubles as the guard against opening
	 * a second one.
	 */
	private ProgressDialog dialog;
	private ModifyPasswordPresenter modifyPasswordPresenter = new ModifyPasswordPresenter(
			this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_modify_password_layout);
	}

	@Override
	protected void findView() {
		// Binding here fills the fields that initData and the handlers read, so it has to happen
		// before them.
		ButterKnife.bind(this);
	}

	@Override
	protected void initData() {
		// Writes to titleTxt and commitTxt, so this depends on findView having bound them.
		titleTxt.setText("密码修改");
		commitTxt.setText("提交");
		commitTxt.setVisibility(View.VISIBLE);
	}

	@Override
	protected void setListener() {

	}

	@Override
	protected void onResume() {
		super.onResume();
		// onPause uses the same page name string, so the start and end calls pair up.
		StatService.onPageStart(this, "修改密码页");
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPageEnd(this, "修改密码页");
	}

	@OnClick(R.id.app_modify_password_old_delete)
	void oldPassDelete() {
		// Clearing fires the field's TextWatcher, which calls oldPassEditTextChange, so the
		// presenter can update the delete icon before focus returns.
		oldpassEdit.setText("");
		oldpassEdit.requestFocus();
	}

	@OnTextChanged(R.id.app_modify_password_old_edit)
	void oldPassEditTextChange() {
		modifyPasswordPresenter.setDeleteImgVisible(oldpassEdit, oldpassDelete);
	}

	@OnClick(R.id.app_modify_password_new_delete)
	void passDelete() {
		passEdit.setText("");
		passEdit.requestFocus();
	}

	@OnTextChanged(R.id.app_modify_password_new_edit)
	void passEditTextChange() {
		modifyPasswordPresenter.setDeleteImgVisible(passEdit, passDelete);
	}

	@OnClick(R.id.app_modify_password_again_delete)
	void checkPwdDelete() {
		checkPwdEdit.setText("");
		checkPwdEdit.requestFocus();
	}

	@OnTextChanged(R.id.app_modify_password_again_edit)
	void checkPwdTextChange() {
		modifyPasswordPresenter.setDeleteImgVisible(checkPwdEdit, checkPwdDelete);
	}

	@OnClick(R.id.pub_rgt_txt_left_layout)
	void comebackClick() {
		finish();
	}

	@OnClick(R.id.pub_rgt_txt_right_txt)
	void commitBtn() {
		// Only the application context is passed; the field values are available to the presenter
		// through getOldPass, getNewPass and getConfirmPass.
		modifyPasswordPresenter.modifyPassword(getApplicationContext());
	}

	@Override
	public String getOldPass() {
		// Values are trimmed, so "  abc1 " is returned as "abc1", and a field of only spaces gives
		// an empty string.
		return oldpassEdit.getText().toString().trim();
	}

	@Override
	public String getNewPass() {
		return passEdit.getText().toString().trim();
	}

	@Override
	public String getConfirmPass() {
		return checkPwdEdit.getText().toString().trim();
	}

	@Override
	public void showLoadingView(String message) {
		// A second call while the dialog is up is ignored, message included. hiddenLoadingView
		// resets the field so the next call opens a new dialog.
		if (dialog == null) {
			dialog = Constant.showDialog(this, "", message);
		}
	}

	@Override
	public void hiddenLoadingView() {
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
	}

	@Override
	public void showToast(boolean isTrue, String message) {
		CustomToast.showToast(getApplicationContext(), message, isTrue);
	}

	@Override
	public void setDeleteImgVisible(ImageView imageView, int flag) {
		// flag is handed straight to setVisibility, so it must be a View visibility constant such
		// as View.VISIBLE or View.GONE.
		imageView.setVisibility(flag);
	}

	@Override
	public void finishView() {
		finish();
	}
}
