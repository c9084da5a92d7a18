/*
 * Wires the change-password screen's views to ModifyPasswordActivity. bind finds each required
 * view by id, stores it in the activity's field and attaches listeners, and unbind nulls the eight
 * stored fields again. Each of the three password inputs forwards every text change to its own
 * handler. The three delete icons and the submit text forward taps, and the back layout is bound
 * only for its click. The fields and handlers are accessed directly, so they must stay non-private
 * and this class must stay in the same package.
 */
package com.brivofen.fookiiapp.activity.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;

public class ModifyPasswordActivity$$ViewBinder<T extends ModifyPasswordActivity>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		// One local holds each view in turn, and each view is cast and stored before its listener
		// is attached to the same reference.
		View view;
		// If any id is missing from source, findRequiredView fails with a message quoting the
		// description. Binding stops there, and later fields are left unset.
		view = finder.findRequiredView(source, R.id.pub_rgt_txt_center_title,
				"field 'titleTxt'");
		target.titleTxt = finder.castView(view,
				R.id.pub_rgt_txt_center_title, "field 'titleTxt'");
		// The submit text is both a field and a click target, so it is stored first and then given
		// a listener.
		view = finder.findRequiredView(source, R.id.pub_rgt_txt_right_txt,
				"field 'commitTxt' and method 'commitBtn'");
		target.commitTxt = finder.castView(view,
				R.id.pub_rgt_txt_right_txt, "field 'commitTxt'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.commitBtn();
			}
		});
		view = finder
				.findRequiredView(source,
						R.id.app_modify_password_old_edit,
						"field 'oldpassEdit' and method 'oldPassEditTextChange'");
		target.oldpassEdit = finder.castView(view,
				R.id.app_modify_password_old_edit, "field 'oldpassEdit'");
		((TextView) view).addTextChangedListener(new TextWatcher() {
			// onTextChanged runs on every change, including the setText("") done by the delete
			// handlers, so the icon's visibility follows those clears too.
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				target.oldPassEditTextChange();
			}

			// Empty, and required only by the TextWatcher interface.
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		view = finder.findRequiredView(source,
				R.id.app_modify_password_new_edit,
				"field 'passEdit' and method 'passEditTextChange'");
		target.passEdit = finder.castView(view,
				R.id.app_modify_password_new_edit, "field 'passEdit'");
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
						R.id.app_modify_password_again_edit,
						"field 'checkPwdEdit' and method 'checkPwdTextChange'");
		target.checkPwdEdit = finder.castView(view,
				R.id.app_modify_password_again_edit, "field 'checkPwdEdit'");
		((TextView) view).addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				target.checkPwdTextChange();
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
						R.id.app_modify_password_old_delete,
						"field 'oldpassDelete' and method 'oldPassDelete'");
		target.oldpassDelete = finder.castView(view,
				R.id.app_modify_password_old_delete, "field 'oldpassDelete'");
		// Taps go through DebouncingOnClickListener, which drops a repeated tap that arrives
		// before the earlier one has been handled.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.oldPassDelete();
			}
		});
		view = finder.findRequiredView(source,
				R.id.app_modify_password_new_delete,
				"field 'passDelete' and method 'passDelete'");
		target.passDelete = finder.castView(view,
				R.id.app_modify_password_new_delete, "field 'passDelete'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.passDelete();
			}
		});
		view = finder
				.findRequiredView(source,
						R.id.app_modify_password_again_delete,
						"field 'checkPwdDelete' and method 'checkPwdDelete'");
		target.checkPwdDelete = finder.castView(view,
				R.id.app_modify_password_again_delete, "field 'checkPwdDelete'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.checkPwdDelete();
			}
		});
		// The back layout has no field, so it is found only to attach comebackClick and needs no
		// clearing in unbind.
		view = finder.findRequiredView(source,
				R.id.pub_rgt_txt_left_layout, "method 'comebackClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.comebackClick();
			}
		});
	}

	@Override
	public void unbind(T target) {
		target.titleTxt = null;
		target.commitTxt = null;
		target.oldpassEdit = null;
		target.passEdit = null;
		target.checkPwdEdit = null;
		target.oldpassDelete = null;
		target.passDelete = null;
		target.checkPwdDelete = null;
	}
}
