/*
 * Binds the modify-phone page's views into its fields and routes taps to its handlers. bind looks
 * up each view by id in source and casts it into the matching field of target. For the submit
 * text, the code button and the back layout it also attaches a listener that calls the target's
 * handler. unbind later nulls the six fields so this binding no longer holds those views through
 * them.
 */
package com.brivofen.fookiiapp.activity.login;

import android.view.View;

import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;

public class ModifyPhoneActivity$$ViewBinder<T extends com.brivofen.fookiiapp.activity.login.ModifyPhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description in its message when the layout lacks this
    // id, so every id used here must exist in the layout the target has set before binding.
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_center_title, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.pub_rgt_txt_center_title, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_right_txt, "field 'commitTxt' and method 'commitMobile'");
    target.commitTxt = finder.castView(view, R.id.pub_rgt_txt_right_txt, "field 'commitTxt'");
    // DebouncingOnClickListener ignores taps that arrive before it re-enables itself after a
    // handled tap, so a quick double tap on submit calls commitMobile once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(android.view.View view) {
          target.commitMobile();
        }
      });
    view = finder.findRequiredView(source, R.id.app_modify_mobile_number_edit, "field 'phoneEdit'");
    target.phoneEdit = finder.castView(view, R.id.app_modify_mobile_number_edit, "field 'phoneEdit'");
    view = finder.findRequiredView(source, R.id.app_modify_mobile_code_edit, "field 'checkCodeEdit'");
    target.checkCodeEdit = finder.castView(view, R.id.app_modify_mobile_code_edit, "field 'checkCodeEdit'");
    view = finder.findRequiredView(source, R.id.app_modify_mobile_password_edit, "field 'passwordEdit'");
    target.passwordEdit = finder.castView(view, R.id.app_modify_mobile_password_edit, "field 'passwordEdit'");
    view = finder.findRequiredView(source, R.id.app_modify_mobile_code_button, "field 'checkCodeButton' and method 'clickCodeBtn'");
    target.checkCodeButton = finder.castView(view, R.id.app_modify_mobile_code_button, "field 'checkCodeButton'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(android.view.View view) {
          target.clickCodeBtn();
        }
      });
    // The back layout is wired only to comebackClick and has no field, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_left_layout, "method 'comebackClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(android.view.View view) {
          target.comebackClick();
        }
      });
  }

  /**
   * Only the fields are cleared; the click listeners attached in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.titleText = null;
    target.commitTxt = null;
    target.phoneEdit = null;
    target.checkCodeEdit = null;
    target.passwordEdit = null;
    target.checkCodeButton = null;
  }
}
