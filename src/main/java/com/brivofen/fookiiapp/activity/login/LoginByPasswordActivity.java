/*
 * Runs the password login screen as a thin view over LoginByPassPresenter. Button taps, text edits
 * and two event-bus events are forwarded to the presenter, and the presenter is offered the
 * ILoginByPassView callbacks to read the trimmed inputs, show progress and toasts, and navigate.
 * View fields are filled by ButterKnife.bind in findView, so initData and every handler rely on
 * that having run first. The activity registers with the default EventBus in findView and
 * unregisters in onDestroy. The single progress dialog is tracked in a field, so it is shown at
 * most once and dismissed on destroy.
 */
package com.brivofen.fookiiapp.activity.login;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.DoorsKeyListActivity;
import com.brivofen.fookiiapp.activity.TabHostActivity;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.common.Constant;
import com.brivofen.fookiiapp.config.Config;
import com.brivofen.fookiiapp.entity.KeysEntity;
import com.brivofen.fookiiapp.iview.ILoginByPassView;
import com.brivofen.fookiiapp.presenter.LoginByPassPresenter;
import com.support.eventbus.EventBus;
import com.support.eventbus.Subscriber;
import com.utils.tools.IntentUtil;
import com.view.CustomToast;

public class LoginByPasswordActivity extends BaseActivity implements
		ILoginByPassView {

	@Bind(R.id.mainpage_titlebar_center_text)
	TextView loginTitleTxt;
	@Bind(R.id.mainpage_titlebar_xiala_img)
	ImageView centerImg;
	@Bind(R.id.property_main_titlebar_right_layout)
	RelativeLayout rightTitleLayout;
	@Bind(R.id.login_by_password_account_edit)
	EditText accountEdit;
	@Bind(R.id.login_by_pass_delete_account_img)
	ImageView deleteAccountImg;
	@Bind(R.id.login_by_pass_edit)
	EditText passwordEdit;
	@Bind(R.id.login_by_password_delete_img)
	ImageView deletePassImg;
	/**
	 * Non-null only while a loading dialog is on screen; showLoadingView and hiddenLogingView use
	 * it as their flag.
	 */
	private ProgressDialog dialog;
	@Bind(R.id.property_main_titlebar_left_layout)
	RelativeLayout openDoorsLayout;
	/**
	 * Created with the activity itself as its view when the activity object is constructed, which
	 * is before onCreate and before any field here is bound.
	 */
	private LoginByPassPresenter loginByPassPresenter = new LoginByPassPresenter(
			this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ziizaa_login_by_password_layout);
	}

	@Override
	protected void findView() {
		// Registration comes before binding, so from here on the open_the_door and
		// finish_login_view subscribers can be reached; onDestroy undoes it.
		EventBus.getDefault().register(this);
		ButterKnife.bind(this);
	}

	@Override
	protected void setListener() {

	}

	@Override
	protected void initData() {
		// Sets the title text and hides the dropdown arrow and the right layout. The presenter
		// then receives the launching intent, so it can read whatever extras started the screen.
		loginTitleTxt.setText("登录");
		centerImg.setVisibility(View.INVISIBLE);
		rightTitleLayout.setVisibility(View.INVISIBLE);
		loginByPassPresenter.initLoginView(getApplicationContext(),
				getIntent());
	}

	@OnClick(R.id.property_main_titlebar_left_layout)
	void clickOpenDoorBtn() {
		loginByPassPresenter.openDoor(this, Config.rfBleKey);
	}

	/**
	 * Invoked by the event bus for events posted with the tag open_the_door. It is private because
	 * the bus finds it by its annotation rather than by a direct call.
	 */
	@Subscriber(tag = "open_the_door")
	private void openDoors(KeysEntity keysEntity) {
		loginByPassPresenter.openDoorByKey(keysEntity, Config.rfBleKey);
	}

	@OnClick(R.id.login_by_pass_visitor_login_txt)
	void stepIntoForVisitor() {
		loginByPassPresenter.loginByPassForVisitor();
	}

	@OnClick(R.id.login_by_pass_step_to_code_login_txt)
	void stepToLoginByCode() {
		// The three navigation links differ only in the target class they hand to the presenter.
		loginByPassPresenter.stepToNext(LoginByMobileActivity.class);
	}

	@OnClick(R.id.login_by_pass_step_to_forget_txt)
	void stepToForgetPass() {
		loginByPassPresenter.stepToNext(GetPasswordActivity.class);
	}

	@OnClick(R.id.login_by_pass_step_to_register_txt)
	void stepToRegister() {
		loginByPassPresenter.stepToNext(RegisterActivity.class);
	}

	@OnClick(R.id.login_by_pass_commit_btn)
	void clickLoginBtn() {
		loginByPassPresenter.loginByPassForCommon();
	}

	@OnClick(R.id.login_by_pass_delete_account_img)
	void cleanAccount() {
		// Clearing the text fires the account TextWatcher, so accountEditTextChange runs and the
		// presenter can update the delete icon. Focus then returns to the now empty field.
		accountEdit.setText("");
		accountEdit.requestFocus();
	}

	@OnTextChanged(R.id.login_by_password_account_edit)
	void accountEditTextChange() {
		loginByPassPresenter.setDeleteImgVisible(accountEdit, deleteAccountImg);
	}

	@OnClick(R.id.login_by_password_delete_img)
	void cleanPassword() {
		passwordEdit.setText("");
		// Unlike clearing the account, clearing the password also calls clearPassword on the
		// presenter, between emptying the field and refocusing it.
		loginByPassPresenter.clearPassword();
		passwordEdit.requestFocus();
	}

	@OnTextChanged(R.id.login_by_pass_edit)
	void passEditTextChange() {
		loginByPassPresenter.setDeleteImgVisible(passwordEdit, deletePassImg);
	}

	@Override
	public String getAccount() {
		// Leading and trailing spaces are trimmed, so "  user1 " becomes "user1", and a field
		// holding only spaces yields an empty string.
		return accountEdit.getText().toString().trim();
	}

	@Override
	public String getPassword() {
		return passwordEdit.getText().toString().trim();
	}

	@Override
	public void initAccountAndPassText(String account, String password) {
		// Each setText triggers that field's TextWatcher, so both delete icons are updated for the
		// prefilled values.
		accountEdit.setText(account);
		passwordEdit.setText(password);
	}

	@Override
	public void hintSoftKeyboard() {
		Constant.hintSoftKeyboard(this, passwordEdit);
	}

	@Override
	public void showToast(String message, boolean isTrue) {
		CustomToast.showToast(getApplicationContext(), message, isTrue);
	}

	@Override
	public void showLoadingView(int messageId) {
		// Only the first call creates a dialog. A second call while one is showing is ignored,
		// even with a different message id.
		if (dialog == null) {
			dialog = ProgressDialog.show(this, "", getResources().getText(
					messageId));
		}
	}

	@Override
	public void hiddenLogingView() {
		if (dialog != null) {
			// Nulling the field after dismissing lets the next showLoadingView create a fresh
			// dialog.
			dialog.dismiss();
			dialog = null;
		}
	}

	@Override
	public void stepToNext(Intent intent, Class clazz) {
		// The caller supplies the intent with any extras; only its target class is set here.
		intent.setClass(getApplicationContext(), clazz);
		startActivity(intent);
	}

	@Override
	public void finishViewForResult() {
		// RESULT_OK reaches the launching activity only if that activity started this one for a
		// result.
		setResult(RESULT_OK);
		finish();
	}

	@Override
	public void finishView() {
		finish();
	}

	@Override
	public void stepToPropertyHomePage() {
		IntentUtil.startActivity(this, TabHostActivity.class);
	}

	@Override
	public void stepToKeysListView(Intent intent) {
		intent.setClass(getApplicationContext(), DoorsKeyListActivity.class);
		startActivity(intent);
	}

	@Override
	public void showOpenDoorBtn(int isVisible) {
		// The value is passed straight to setVisibility, so it must be one of View.VISIBLE,
		// View.INVISIBLE or View.GONE.
		openDoorsLayout.setVisibility(isVisible);
	}

	@Subscriber(tag = "finish_login_view")
	private void finishLoginView(boolean isTrue) {
		finishView();
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Every key event, both down and up, goes to the presenter together with the inherited
		// context. The event is then always passed on to super, and super's result is what is
		// returned.
		loginByPassPresenter.finishView(mConext, event);
		return super.dispatchKeyEvent(event);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dismissing here keeps the dialog from outliving the activity's window.
		hiddenLogingView();
		EventBus.getDefault().unregister(this);
		deleteAccountImg = null;
	}
}
