/*
 * Wires the password-login screen's views to its activity. bind looks up each required view by
 * resource id and stores it in the matching field of the target, then attaches listeners that
 * forward text edits and taps to the target's handler methods. unbind clears the eight stored view
 * fields again, so the activity no longer holds them. The fields and handlers are reached
 * directly, so they must stay non-private and this class must stay in the activity's package.
 */
package com.brivofen.fookiiapp.activity.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;

/**
 * T is bounded by LoginByPasswordActivity, so the same binder serves that activity and any
 * subclass of it.
 */
public class LoginByPasswordActivity$$ViewBinder<T extends LoginByPasswordActivity>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		// One local is reused for every lookup. For each view the order is find, then cast and
		// store, then attach a listener to that same reference, so those steps stay together and
		// in that order.
		View view;
		// findRequiredView fails with an error quoting the given description when the id is absent
		// from source. A layout lacking any of these ids stops binding at that point and leaves
		// later fields unset.
		view = finder
				.findRequiredView(source, R.id.mainpage_titlebar_center_text,
						"field 'loginTitleTxt'");
		// castView checks the found view against the field's type, and a view of another class
		// fails here with the same description.
		target.loginTitleTxt = finder.castView(view,
				R.id.mainpage_titlebar_center_text, "field 'loginTitleTxt'");
		view = finder.findRequiredView(source,
				R.id.mainpage_titlebar_xiala_img, "field 'centerImg'");
		target.centerImg = finder.castView(view,
				R.id.mainpage_titlebar_xiala_img, "field 'centerImg'");
		view = finder.findRequiredView(source,
				R.id.property_main_titlebar_right_layout,
				"field 'rightTitleLayout'");
		target.rightTitleLayout = finder
				.castView(view, R.id.property_main_titlebar_right_layout,
						"field 'rightTitleLayout'");
		view = finder
				.findRequiredView(source,
						R.id.login_by_password_account_edit,
						"field 'accountEdit' and method 'accountEditTextChange'");
		target.accountEdit = finder.castView(view,
				R.id.login_by_password_account_edit, "field 'accountEdit'");
		((TextView) view).addTextChangedListener(new TextWatcher() {
			// Only onTextChanged forwards to the activity. It fires on every edit, including
			// setText calls such as the ones that clear the field or prefill it from
			// initAccountAndPassText, so the delete icon is updated in those cases too.
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				target.accountEditTextChange();
			}

			// beforeTextChanged and afterTextChanged are required by TextWatcher but do nothing
			// here.
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		view = finder
				.findRequiredView(source,
						R.id.login_by_pass_delete_account_img,
						"field 'deleteAccountImg' and method 'cleanAccount'");
		target.deleteAccountImg = finder.castView(view,
				R.id.login_by_pass_delete_account_img, "field 'deleteAccountImg'");
		// DebouncingOnClickListener drops a repeated tap that arrives before the earlier one has
		// been handled, so a quick double tap runs the handler once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.cleanAccount();
			}
		});
		view = finder.findRequiredView(source, R.id.login_by_pass_edit,
				"field 'passwordEdit' and method 'passEditTextChange'");
		target.passwordEdit = finder.castView(view, R.id.login_by_pass_edit,
				"field 'passwordEdit'");
		((TextView) view).addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				target.passEditTextChange();
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		view = finder
				.findRequiredView(source,
						R.id.login_by_password_delete_img,
						"field 'deletePassImg' and method 'cleanPassword'");
		target.deletePassImg = finder.castView(view,
				R.id.login_by_password_delete_img, "field 'deletePassImg'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.cleanPassword();
			}
		});
		view = finder
				.findRequiredView(source, R.id.property_main_titlebar_left_layout,
						"field 'openDoorsLayout' and method 'clickOpenDoorBtn'");
		target.openDoorsLayout = finder.castView(view,
				R.id.property_main_titlebar_left_layout, "field 'openDoorsLayout'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.clickOpenDoorBtn();
			}
		});
		// From here on, views are found only to attach click handlers. No field is assigned for
		// them, which is why unbind has nothing to clear for these five views.
		view = finder.findRequiredView(source,
				R.id.login_by_pass_visitor_login_txt,
				"method 'stepIntoForVisitor'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.stepIntoForVisitor();
			}
		});
		view = finder.findRequiredView(source,
				R.id.login_by_pass_step_to_code_login_txt,
				"method 'stepToLoginByCode'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.stepToLoginByCode();
			}
		});
		view = finder.findRequiredView(source,
				R.id.login_by_pass_step_to_forget_txt,
				"method 'stepToForgetPass'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.stepToForgetPass();
			}
		});
		view = finder.findRequiredView(source,
				R.id.login_by_pass_step_to_register_txt,
				"method 'stepToRegister'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.stepToRegister();
			}
		});
		// The login button is bound last, so an id missing anywhere above stops binding before
		// this listener is attached.
		view = finder.findRequiredView(source, R.id.login_by_pass_commit_btn,
				"method 'clickLoginBtn'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.clickLoginBtn();
			}
		});
	}

	@Override
	public void unbind(T target) {
		target.loginTitleTxt = null;
		target.centerImg = null;
		target.rightTitleLayout = null;
		target.accountEdit = null;
		target.deleteAccountImg = null;
		target.passwordEdit = null;
		target.deletePassImg = null;
		target.openDoorsLayout = null;
	}
}
