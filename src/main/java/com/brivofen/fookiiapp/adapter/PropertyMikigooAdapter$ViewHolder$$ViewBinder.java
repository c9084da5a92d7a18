/*
 * Connects the three view fields of PropertyMikigooAdapter.ViewHolder to a grid item view, and
 * releases them again. bind finds each id with findRequiredView, which fails when the id is
 * absent, and castView converts the view to the field's type. unbind sets imageView, goodsNameTxt
 * and goodsPriceTxt back to null.
 */
package com.brivofen.fookiiapp.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;

public class PropertyMikigooAdapter$ViewHolder$$ViewBinder<T extends PropertyMikigooAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mikigoo_goods_grid_pic_img, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.mikigoo_goods_grid_pic_img, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.mikigoo_goods_grid_name_txt, "field 'goodsNameTxt'");
    target.goodsNameTxt = finder.castView(view, R.id.mikigoo_goods_grid_name_txt, "field 'goodsNameTxt'");
    view = finder.findRequiredView(source, R.id.mikigoo_goods_grid_price_txt, "field 'goodsPriceTxt'");
    target.goodsPriceTxt = finder.castView(view, R.id.mikigoo_goods_grid_price_txt, "field 'goodsPriceTxt'");
  }

  @Override public void unbind(T target) {
    target.imageView = null;
    target.goodsNameTxt = null;
    target.goodsPriceTxt = null;
  }
}
