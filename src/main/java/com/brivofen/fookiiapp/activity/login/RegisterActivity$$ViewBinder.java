/*
 * Binds the registration page's eleven fields and connects its input, clear and navigation
 * controls to their handlers. bind looks up each view by id in source, casts it into the target's
 * field, then attaches either a text watcher or a tap listener that calls back into target. The
 * four edit texts report every change so that their clear icons can follow their contents. The
 * four clear icons, the code button, the back layout, the register button and the treaty text
 * forward taps. unbind nulls the fields but leaves the watchers and listeners on the views.
 */
package com.brivofen.fookiiapp.activity.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;

public class RegisterActivity$$ViewBinder<T extends com.brivofen.fookiiapp.activity.login.RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description in its message if the layout lacks this
    // id, so each id below must exist in the layout the target set before binding.
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_center_title, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.pub_rgt_txt_center_title, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.zj_register_mobile_edit, "field 'ownerMobileEdit' and method 'accountTextChangeListener'");
    target.ownerMobileEdit = finder.castView(view, R.id.zj_register_mobile_edit, "field 'ownerMobileEdit'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.accountTextChangeListener();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
    // The same pattern as the mobile field: every change to the code field calls codeEditChange,
    // which updates deleteCodeImg.
    view = finder.findRequiredView(source, R.id.zj_register_mobile_code_edit, "field 'msgCodeEdit' and method 'codeEditChange'");
    target.msgCodeEdit = finder.castView(view, R.id.zj_register_mobile_code_edit, "field 'msgCodeEdit'");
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
    // Every change to the password field calls passEditChange, which updates deletePassImg.
    view = finder.findRequiredView(source, R.id.zj_register_password_edit, "field 'passwordEdit' and method 'passEditChange'");
    target.passwordEdit = finder.castView(view, R.id.zj_register_password_edit, "field 'passwordEdit'");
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
    // The agreement checkbox is bound only as a field with no listener; its state is read on
    // demand through getCheck.
    view = finder.findRequiredView(source, R.id.zj_register_tip_checkbox, "field 'checkBox'");
    target.checkBox = finder.castView(view, R.id.zj_register_tip_checkbox, "field 'checkBox'");
    view = finder.findRequiredView(source, R.id.zj_register_get_code_btn, "field 'msgCodeButton' and method 'getMobileCode'");
    target.msgCodeButton = finder.castView(view, R.id.zj_register_get_code_btn, "field 'msgCodeButton'");
    // The debouncing listener ignores taps that arrive before it re-enables itself after a handled
    // tap, so a quick double tap requests only one code.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(android.view.View view) {
          target.getMobileCode();
        }
      });
    // Every change to the confirmation field calls confirmPassEditChange, which updates
    // deleteConfirmPassImg.
    view = finder.findRequiredView(source, R.id.zj_register_password_confirm_edit, "field 'confirmPassEdit' and method 'confirmPassEditChange'");
    target.confirmPassEdit = finder.castView(view, R.id.zj_register_password_confirm_edit, "field 'confirmPassEdit'");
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
    // Each of the four clear icons is both a field, so the page can show or hide it, and a tap
    // target that empties its own edit text.
    view = finder.findRequiredView(source, R.id.zj_register_mobile_edit_delete, "field 'deleteAccountImg' and method 'deleteAccountClick'");
    target.deleteAccountImg = finder.castView(view, R.id.zj_register_mobile_edit_delete, "field 'deleteAccountImg'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(android.view.View view) {
          target.deleteAccountClick();
        }
      });
    view = finder.findRequiredView(source, R.id.zj_register_code_edit_delete, "field 'deleteCodeImg' and method 'cleanCode'");
    target.deleteCodeImg = finder.castView(view, R.id.zj_register_code_edit_delete, "field 'deleteCodeImg'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(android.view.View view) {
          target.cleanCode();
        }
      });
    view = finder.findRequiredView(source, R.id.zj_register_password_edit_delete, "field 'deletePassImg' and method 'cleanPassword'");
    target.deletePassImg = finder.castView(view, R.id.zj_register_password_edit_delete, "field 'deletePassImg'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(android.view.View view) {
          target.cleanPassword();
        }
      });
    view = finder.findRequiredView(source, R.id.zj_register_confirm_password_edit_delete, "field 'deleteConfirmPassImg' and method 'cleanConfirmPass'");
    target.deleteConfirmPassImg = finder.castView(view, R.id.zj_register_confirm_password_edit_delete, "field 'deleteConfirmPassImg'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(android.view.View view) {
          target.cleanConfirmPass();
        }
      });
    // The back layout, the register button and the treaty text have no fields, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_left_layout, "method 'comebackClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(android.view.View view) {
          target.comebackClick();
        }
      });
    view = finder.findRequiredView(source, R.id.zj_register_commit_btn, "method 'registerAccount'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(android.view.View view) {
          target.registerAccount();
        }
      });
    view = finder.findRequiredView(source, R.id.zj_register_tip_treaty_text, "method 'stepToTreatyDetail'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(android.view.View view) {
          target.stepToTreatyDetail();
        }
      });
  }

  /**
   * Clears all eleven fields bound above; the text watchers and click listeners are not removed.
   */
  @Override public void unbind(T target) {
    target.titleText = null;
    target.ownerMobileEdit = null;
    target.msgCodeEdit = null;
    target.passwordEdit = null;
    target.checkBox = null;
    target.msgCodeButton = null;
    target.confirmPassEdit = null;
    target.deleteAccountImg = null;
    target.deleteCodeImg = null;
    target.deletePassImg = null;
    target.deleteConfirmPassImg = null;
  }
}
