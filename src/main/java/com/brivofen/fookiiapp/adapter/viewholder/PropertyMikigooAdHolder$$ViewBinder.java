/*
 * Connects the single ad image of a PropertyMikigooAdHolder row and clears it again. bind fails,
 * naming the field, if the id is absent or the view is not an ImageView.
 */
package com.brivofen.fookiiapp.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;

public class PropertyMikigooAdHolder$$ViewBinder<T extends PropertyMikigooAdHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.property_mikigoo_ad_item_img, "field 'imageView'");
    target.imageView = (ImageView) finder.castView(view, R.id.property_mikigoo_ad_item_img, "field 'imageView'");
  }

  /**
   * Clears the one field that bind set.
   */
  @Override public void unbind(T target) {
    target.imageView = null;
  }
}
