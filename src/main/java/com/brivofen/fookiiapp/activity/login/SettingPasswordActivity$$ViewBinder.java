/*
 * Connects the password-setting screen's layout to SettingPasswordActivity. bind looks up the
 * title, the submit text and the two password inputs by id and stores them in the activity's
 * fields. It also attaches debounced click listeners that call commitTxtClick and comebackClick,
 * and unbind clears the four view fields again. Each lookup is required, so if the layout lacks
 * any of these ids, bind fails instead of leaving a field null.
 */
package com.brivofen.fookiiapp.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;

public class SettingPasswordActivity$$ViewBinder<T extends com.brivofen.fookiiapp.activity.login.SettingPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_center_title, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.pub_rgt_txt_center_title, "field 'titleText'");
    // One view is both the commitTxt field and the submit button, so the click listener below goes
    // on the same reference that was just cast.
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_right_txt, "field 'commitTxt' and method 'commitTxtClick'");
    target.commitTxt = finder.castView(view, R.id.pub_rgt_txt_right_txt, "field 'commitTxt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.commitTxtClick();
      }
    });
    view = finder.findRequiredView(source, R.id.app_setting_password_new_edit, "field 'passEdit'");
    target.passEdit = finder.castView(view, R.id.app_setting_password_new_edit, "field 'passEdit'");
    view = finder.findRequiredView(source, R.id.app_setting_password_again_edit, "field 'certifyPassEdit'");
    target.certifyPassEdit = finder.castView(view, R.id.app_setting_password_again_edit, "field 'certifyPassEdit'");
    // The back layout is only a click target, so it gets a listener but no field, and unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_left_layout, "method 'comebackClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.comebackClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.titleText = null;
    target.commitTxt = null;
    target.passEdit = null;
    target.certifyPassEdit = null;
  }
}
