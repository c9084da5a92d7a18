/*
 * Connects the image, title and intro views of a PropertyMoreFunctionHolder grid cell, and clears
 * them again. Each id is found in source and type-checked by castView, with the field name used in
 * the error when it fails. unbind sets the same three fields back to null.
 */
package com.brivofen.fookiiapp.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;

public class PropertyMoreFunctionHolder$$ViewBinder<T extends PropertyMoreFunctionHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.property_more_function_img, "field 'imageView'");
    target.imageView = (ImageView) finder.castView(view, R.id.property_more_function_img, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.property_more_function_item_title, "field 'titleTxt'");
    target.titleTxt = (TextView) finder.castView(view, R.id.property_more_function_item_title, "field 'titleTxt'");
    view = finder.findRequiredView(source, R.id.property_more_function_item_intro, "field 'introTxt'");
    target.introTxt = (TextView) finder.castView(view, R.id.property_more_function_item_intro, "field 'introTxt'");
  }

  /**
   * All three bound fields are cleared here, so the holder stops pointing at the cell's views.
   */
  @Override public void unbind(T target) {
    target.imageView = null;
    target.titleTxt = null;
    target.introTxt = null;
  }
}
