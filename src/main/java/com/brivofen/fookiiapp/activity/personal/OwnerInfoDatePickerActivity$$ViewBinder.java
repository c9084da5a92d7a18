/*
 * Connects the birth-date picker screen's `DatePicker` to the activity's `datePicker` field and
 * sends taps on its cancel and commit buttons to `cancleBtnClick` and `commitBtnClick`. `bind`
 * fails if any of the three ids is missing from `source`. `unbind` clears only the picker field.
 */
package com.brivofen.fookiiapp.activity.personal;

import android.view.View;
import android.widget.DatePicker;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;

public class OwnerInfoDatePickerActivity$$ViewBinder<T extends OwnerInfoDatePickerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.owner_info_birthday_date_picker, "field 'datePicker'");
    target.datePicker = finder.castView(view, R.id.owner_info_birthday_date_picker, "field 'datePicker'");
    view = finder.findRequiredView(source, R.id.owner_info_birthday_cancel_btn, "method 'cancleBtnClick'");
    // A debouncing listener, so a quick double tap on cancel triggers `finish` only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.cancleBtnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.owner_info_birthday_commit_btn, "method 'commitBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.commitBtnClick();
      }
    });
  }

  /**
   * The button listeners remain on their views; only the field reference is dropped.
   */
  @Override public void unbind(T target) {
    target.datePicker = null;
  }
}
