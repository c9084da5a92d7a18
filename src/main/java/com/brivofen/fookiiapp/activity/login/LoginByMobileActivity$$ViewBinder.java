/*
 * Connects LoginByMobileActivity's layout to its fields and handlers. bind finds each required
 * view by id in source, casts it into the target field, and attaches listeners that call back into
 * the target. The account and password fields get TextWatchers that call accountEditTextChange and
 * passwordEditChange, and five views get debounced click listeners. unbind clears the six view
 * fields.
 */
package com.brivofen.fookiiapp.activity.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;

public class LoginByMobileActivity$$ViewBinder<T extends LoginByMobileActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup raises an error quoting its description string if the id is missing from the
    // layout, or, in castView, if the view has another type, so layout mismatches fail at bind
    // time.
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_center_title, "field 'loginTitleTxt'");
    target.loginTitleTxt = finder.castView(view, R.id.pub_rgt_txt_center_title, "field 'loginTitleTxt'");
    view = finder.findRequiredView(source, R.id.login_by_code_account_edit, "field 'accountEdit' and method 'accountEditTextChange'");
    target.accountEdit = finder.castView(view, R.id.login_by_code_account_edit, "field 'accountEdit'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.accountEditTextChange();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
    view = finder.findRequiredView(source, R.id.login_by_code_password_edit, "field 'passwordEdit' and method 'passwordEditChange'");
    target.passwordEdit = finder.castView(view, R.id.login_by_code_password_edit, "field 'passwordEdit'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.passwordEditChange();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
    view = finder.findRequiredView(source, R.id.login_by_code_mobile_btn, "field 'getCodeBtn' and method 'getMobileCode'");
    target.getCodeBtn = finder.castView(view, R.id.login_by_code_mobile_btn, "field 'getCodeBtn'");
    // Debounced, so a rapid double tap calls getMobileCode once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getMobileCode();
      }
    });
    view = finder.findRequiredView(source, R.id.login_by_code_delete_account_img, "field 'deleteAccountImg' and method 'deleteAccountEdit'");
    target.deleteAccountImg = finder.castView(view, R.id.login_by_code_delete_account_img, "field 'deleteAccountImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteAccountEdit();
      }
    });
    view = finder.findRequiredView(source, R.id.login_by_code_delete_password_img, "field 'deletePassImg' and method 'cleanPassEdit'");
    target.deletePassImg = finder.castView(view, R.id.login_by_code_delete_password_img, "field 'deletePassImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cleanPassEdit();
      }
    });
    // The back layout and login_by_code_commit_btn are bound only for clicks and have no fields,
    // so unbind leaves them out.
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_left_layout, "method 'comebackClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.comebackClick();
      }
    });
    view = finder.findRequiredView(source, R.id.login_by_code_commit_btn, "method 'loginBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginBtnClick();
      }
    });
  }

  /**
   * Nulls the six view fields so target stops referencing them; the listeners set in bind stay on
   * the views.
   */
  @Override public void unbind(T target) {
    target.loginTitleTxt = null;
    target.accountEdit = null;
    target.passwordEdit = null;
    target.getCodeBtn = null;
    target.deleteAccountImg = null;
    target.deletePassImg = null;
  }
}
