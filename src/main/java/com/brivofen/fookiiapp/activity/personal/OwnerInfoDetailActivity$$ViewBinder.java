/*
 * Connects the single-field owner-info edit screen to its activity. It binds the title, the submit
 * text, the edit box and the clear icon. Taps on the submit text, clear icon and back area go to
 * their handlers, and every text change in the edit box goes to `editTextChange`. Three of the
 * views are both stored in a field and given a listener, so each lookup is reused for both.
 * `unbind` clears the four fields and leaves the listeners in place.
 */
package com.brivofen.fookiiapp.activity.personal;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;

public class OwnerInfoDetailActivity$$ViewBinder<T extends OwnerInfoDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_center_title, "field 'titleTxt'");
    target.titleTxt = finder.castView(view, R.id.pub_rgt_txt_center_title, "field 'titleTxt'");
    // One lookup serves both the `commitTxt` field and the submit click handler; the description
    // names both for the missing-view error.
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_right_txt, "field 'commitTxt' and method 'comitBtnClick'");
    target.commitTxt = finder.castView(view, R.id.pub_rgt_txt_right_txt, "field 'commitTxt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.comitBtnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.zj_owner_info_detail_edit, "field 'ownerInfoEdit' and method 'editTextChange'");
    target.ownerInfoEdit = finder.castView(view, R.id.zj_owner_info_detail_edit, "field 'ownerInfoEdit'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Fires for each change, including changes made in code with `setText`, not only typing.
        target.editTextChange();
      }

      // Only `onTextChanged` is forwarded; the before and after callbacks are left empty.
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
    view = finder.findRequiredView(source, R.id.zj_owner_info_detail_delete_img, "field 'deleteImg' and method 'deleteEditContent'");
    target.deleteImg = finder.castView(view, R.id.zj_owner_info_detail_delete_img, "field 'deleteImg'");
    // The clear icon's click goes through the same debouncing listener type as the buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.deleteEditContent();
      }
    });
    // The back area is only clicked, never stored, so it has no field to clear in `unbind`.
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_left_layout, "method 'comebackBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.comebackBtn();
      }
    });
  }

  /**
   * After this call the fields are null, but the text watcher can still call `editTextChange`,
   * which does not touch them.
   */
  @Override public void unbind(T target) {
    target.titleTxt = null;
    target.commitTxt = null;
    target.ownerInfoEdit = null;
    target.deleteImg = null;
  }
}
