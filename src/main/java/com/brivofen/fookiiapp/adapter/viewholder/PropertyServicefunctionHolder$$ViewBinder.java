/*
 * Connects the name text and icon of a PropertyServicefunctionHolder cell, and clears them again.
 * bind finds each id in source and casts it with a type check, failing with the field name if a
 * view is missing. unbind sets both fields to null.
 */
package com.brivofen.fookiiapp.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;

public class PropertyServicefunctionHolder$$ViewBinder<T extends PropertyServicefunctionHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.property_service_function_item_txt, "field 'functionNameTxt'");
    target.functionNameTxt = (TextView) finder.castView(view, R.id.property_service_function_item_txt, "field 'functionNameTxt'");
    view = finder.findRequiredView(source, R.id.property_service_function_item_img, "field 'functionImg'");
    target.functionImg = (ImageView) finder.castView(view, R.id.property_service_function_item_img, "field 'functionImg'");
  }

  /**
   * The holder's view field is not touched here; only the two bound fields are cleared.
   */
  @Override public void unbind(T target) {
    target.functionNameTxt = null;
    target.functionImg = null;
  }
}
