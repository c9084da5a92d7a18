/*
 * Binds the three views of MikigooReMenGridAdapter.ViewHolder by resource id and clears them again
 * on unbind.
 */
package com.brivofen.fookiiapp.activity.mikigoo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;

public class MikigooReMenGridAdapter$ViewHolder$$ViewBinder<T extends MikigooReMenGridAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is found with findRequiredView, which fails with the quoted field name if the id is
   * absent from the layout, and is then cast to the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mikigoo_goods_grid_pic_img, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.mikigoo_goods_grid_pic_img, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.mikigoo_goods_grid_name_txt, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.mikigoo_goods_grid_name_txt, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.mikigoo_goods_grid_price_txt, "field 'priceText'");
    target.priceText = finder.castView(view, R.id.mikigoo_goods_grid_price_txt, "field 'priceText'");
  }

  /**
   * Nulls every bound field so the holder no longer references the views.
   */
  @Override public void unbind(T target) {
    target.imageView = null;
    target.titleText = null;
    target.priceText = null;
  }
}
