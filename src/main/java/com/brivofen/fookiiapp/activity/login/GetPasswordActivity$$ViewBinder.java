/*
 * Wires GetPasswordActivity's layout to its fields and handlers. bind looks up each required view
 * by id in source, casts it into the matching field on target, and attaches a listener that
 * forwards to a target method. The four text fields get TextWatchers whose onTextChanged calls the
 * per-field change method. Seven views get debounced click listeners: the get-code button, the
 * four clear icons, getTijiao and the back layout. unbind clears the twelve view fields, and the
 * listeners attached in bind stay on the views.
 */
package com.brivofen.fookiiapp.activity.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;

public class GetPasswordActivity$$ViewBinder<T extends GetPasswordActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up in source by id and then cast into target's field. findRequiredView
   * raises an error quoting the description string if the id is absent from the layout, and
   * castView does the same if the view has the wrong type. A layout change that drops or retypes
   * one of these ids therefore fails here at bind time rather than later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_center_title, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.pub_rgt_txt_center_title, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_right_txt, "field 'commitTxt'");
    target.commitTxt = finder.castView(view, R.id.pub_rgt_txt_right_txt, "field 'commitTxt'");
    view = finder.findRequiredView(source, R.id.zj_getpass_mobile_edit, "field 'phoneNumberEdit' and method 'mobileEditChange'");
    target.phoneNumberEdit = finder.castView(view, R.id.zj_getpass_mobile_edit, "field 'phoneNumberEdit'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.mobileEditChange();
      }

      // beforeTextChanged and afterTextChanged stay empty in every watcher here; only
      // onTextChanged forwards to the target.
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
    view = finder.findRequiredView(source, R.id.zj_getpass_get_code_edit, "field 'checkCodeEdit' and method 'codeEditChange'");
    target.checkCodeEdit = finder.castView(view, R.id.zj_getpass_get_code_edit, "field 'checkCodeEdit'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.codeEditChange();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
    view = finder.findRequiredView(source, R.id.zj_getpass_put_pass_edit, "field 'newPasswordEdit' and method 'passEditChange'");
    target.newPasswordEdit = finder.castView(view, R.id.zj_getpass_put_pass_edit, "field 'newPasswordEdit'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.passEditChange();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
    view = finder.findRequiredView(source, R.id.zj_getpass_comfirm_pass_edit, "field 'verifyPasswordEdit' and method 'confirmPassEditChange'");
    target.verifyPasswordEdit = finder.castView(view, R.id.zj_getpass_comfirm_pass_edit, "field 'verifyPasswordEdit'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.confirmPassEditChange();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
    view = finder.findRequiredView(source, R.id.zj_getpass_get_code_btn, "field 'getCheckCodeButton' and method 'getCodeBtnClick'");
    target.getCheckCodeButton = finder.castView(view, R.id.zj_getpass_get_code_btn, "field 'getCheckCodeButton'");
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a fast double tap on the get-code button calls getCodeBtnClick once rather than
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCodeBtnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.get_pass_delete_account_img, "field 'deleteAccountImg' and method 'cleanAccount'");
    target.deleteAccountImg = finder.castView(view, R.id.get_pass_delete_account_img, "field 'deleteAccountImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cleanAccount();
      }
    });
    view = finder.findRequiredView(source, R.id.get_pass_delete_code_img, "field 'deleteCodeImg' and method 'cleanCode'");
    target.deleteCodeImg = finder.castView(view, R.id.get_pass_delete_code_img, "field 'deleteCodeImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cleanCode();
      }
    });
    view = finder.findRequiredView(source, R.id.get_pass_delete_password_img, "field 'deletePassImg' and method 'cleanPassword'");
    target.deletePassImg = finder.castView(view, R.id.get_pass_delete_password_img, "field 'deletePassImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cleanPassword();
      }
    });
    view = finder.findRequiredView(source, R.id.get_pass_delete_confirm_password_img, "field 'deleteConfirmPassImg' and method 'cleanConfirmPass'");
    target.deleteConfirmPassImg = finder.castView(view, R.id.get_pass_delete_confirm_password_img, "field 'deleteConfirmPassImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cleanConfirmPass();
      }
    });
    view = finder.findRequiredView(source, R.id.get_pass_tijiao, "field 'getTijiao' and method 'commitTxtClick'");
    target.getTijiao = finder.castView(view, R.id.get_pass_tijiao, "field 'getTijiao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commitTxtClick();
      }
    });
    // The back layout is bound only for its click handler and has no field, which is why unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_left_layout, "method 'comebackClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.comebackClick();
      }
    });
  }

  /**
   * Sets each view field back to null so target no longer holds the views; a field-using method
   * such as getAccount called after this would throw NullPointerException.
   */
  @Override public void unbind(T target) {
    target.titleText = null;
    target.commitTxt = null;
    target.phoneNumberEdit = null;
    target.checkCodeEdit = null;
    target.newPasswordEdit = null;
    target.verifyPasswordEdit = null;
    target.getCheckCodeButton = null;
    target.deleteAccountImg = null;
    target.deleteCodeImg = null;
    target.deletePassImg = null;
    target.deleteConfirmPassImg = null;
    target.getTijiao = null;
  }
}
