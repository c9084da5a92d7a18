/*
 * Connects the agreement screen's layout to TreatyActivity: bind stores the centre title view in
 * the text field and makes the back layout call comebackClick, and unbind clears the text field.
 * The title lookup is required, so a layout without that id makes bind fail.
 */
package com.brivofen.fookiiapp.activity.login;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;

public class TreatyActivity$$ViewBinder<T extends com.brivofen.fookiiapp.activity.login.TreatyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pub_rgt_img_center_title, "field 'text'");
    target.text = finder.castView(view, R.id.pub_rgt_img_center_title, "field 'text'");
    view = finder.findRequiredView(source, R.id.pub_rgt_img_left_layout, "method 'comebackClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.comebackClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.text = null;
  }
}
