/*
 * Binds the star icon, title, number and clickable layout of a phone list row to the matching
 * ViewHolder fields, and clears all four on unbind.
 */
package com.brivofen.fookiiapp.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;

public class CommonTelAdapter$ViewHolder$$ViewBinder<T extends CommonTelAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required lookup is followed by a cast to the field type; a missing id or a wrong type
   * fails with the field name in the message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.common_sort_button, "field 'sortCheck'");
    target.sortCheck = finder.castView(view, R.id.common_sort_button, "field 'sortCheck'");
    view = finder.findRequiredView(source, R.id.common_tel_title_text, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.common_tel_title_text, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.common_tel_number_text, "field 'telNumText'");
    target.telNumText = finder.castView(view, R.id.common_tel_number_text, "field 'telNumText'");
    view = finder.findRequiredView(source, R.id.common_tel_img_layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.common_tel_img_layout, "field 'layout'");
  }

  @Override public void unbind(T target) {
    target.sortCheck = null;
    target.titleText = null;
    target.telNumText = null;
    target.layout = null;
  }
}
