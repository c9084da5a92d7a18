/*
 * Connects the child-account screen's views to the target activity's fields and sends taps on the
 * back area and the submit button to the activity's handler methods. `bind` looks up each id in
 * `source` as a required view, casts it to the field's type and attaches debouncing click
 * listeners. `unbind` only clears the three view fields and leaves the listeners on the views.
 * `bind` has to run before the activity reads `titleTxt`, `accountEdit` or `passEdit`.
 */
package com.brivofen.fookiiapp.activity.personal;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;

public class InCreateChildAccountActivity$$ViewBinder<T extends InCreateChildAccountActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // `findRequiredView` fails when the id is not in `source`, and the quoted description names
    // the field in that error.
    view = finder.findRequiredView(source, R.id.pub_rgt_img_center_title, "field 'titleTxt'");
    target.titleTxt = finder.castView(view, R.id.pub_rgt_img_center_title, "field 'titleTxt'");
    view = finder.findRequiredView(source, R.id.increate_child_account_input, "field 'accountEdit'");
    target.accountEdit = finder.castView(view, R.id.increate_child_account_input, "field 'accountEdit'");
    view = finder.findRequiredView(source, R.id.increate_child_account_pass_input, "field 'passEdit'");
    target.passEdit = finder.castView(view, R.id.increate_child_account_pass_input, "field 'passEdit'");
    view = finder.findRequiredView(source, R.id.pub_rgt_img_left_layout, "method 'comebackClick'");
    // The debouncing listener collapses a burst of rapid taps into one `comebackClick` call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.comebackClick();
      }
    });
    view = finder.findRequiredView(source, R.id.increate_child_account_btn, "method 'commitBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.commitBtnClick();
      }
    });
  }

  /**
   * The click listeners set in `bind` stay attached, so only the field references are released
   * here.
   */
  @Override public void unbind(T target) {
    target.titleTxt = null;
    target.accountEdit = null;
    target.passEdit = null;
  }
}
