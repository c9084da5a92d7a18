/*
 * Binds the four views of MikigooXianGouGridAdapter.ViewHolder, including the original price text,
 * by resource id and clears them on unbind.
 */
package com.brivofen.fookiiapp.activity.mikigoo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;

public class MikigooXianGouGridAdapter$ViewHolder$$ViewBinder<T extends MikigooXianGouGridAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView reports the quoted field name when an id is absent from the layout, and
   * castView then converts the view to the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_page_third_grid_image, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.main_page_third_grid_image, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.main_page_third_grid_title, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.main_page_third_grid_title, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.main_page_third_grid_price, "field 'priceText'");
    target.priceText = finder.castView(view, R.id.main_page_third_grid_price, "field 'priceText'");
    view = finder.findRequiredView(source, R.id.main_page_third_grid_yuan_price, "field 'originalPriceText'");
    target.originalPriceText = finder.castView(view, R.id.main_page_third_grid_yuan_price, "field 'originalPriceText'");
  }

  /**
   * Nulls all four fields, releasing the views held by the holder.
   */
  @Override public void unbind(T target) {
    target.imageView = null;
    target.titleText = null;
    target.priceText = null;
    target.originalPriceText = null;
  }
}
