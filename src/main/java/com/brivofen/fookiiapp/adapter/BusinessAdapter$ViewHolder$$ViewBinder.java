/*
 * Binds the logo image, name and address views of a business list row to the matching ViewHolder
 * fields, and clears them on unbind.
 */
package com.brivofen.fookiiapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;

public class BusinessAdapter$ViewHolder$$ViewBinder<T extends BusinessAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up as required and then cast to its field's type; a missing id or a wrong
   * type fails with the field name in the message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.business_img, "field 'businessImg'");
    target.businessImg = finder.castView(view, R.id.business_img, "field 'businessImg'");
    view = finder.findRequiredView(source, R.id.business_name, "field 'businessName'");
    target.businessName = finder.castView(view, R.id.business_name, "field 'businessName'");
    view = finder.findRequiredView(source, R.id.business_address, "field 'businessAddress'");
    target.businessAddress = finder.castView(view, R.id.business_address, "field 'businessAddress'");
  }

  @Override public void unbind(T target) {
    target.businessImg = null;
    target.businessName = null;
    target.businessAddress = null;
  }
}
