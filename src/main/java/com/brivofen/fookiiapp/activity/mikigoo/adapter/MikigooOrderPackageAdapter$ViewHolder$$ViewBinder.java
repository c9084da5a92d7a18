/*
 * Binds the eight views of MikigooOrderPackageAdapter.ViewHolder, which serves both the group rows
 * and the child rows of the package list, and clears them on unbind. Every lookup is required, so
 * whichever layout a holder is built from must contain all eight ids.
 */
package com.brivofen.fookiiapp.activity.mikigoo.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;

public class MikigooOrderPackageAdapter$ViewHolder$$ViewBinder<T extends MikigooOrderPackageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
      view = finder.findRequiredView(source, R.id.goods_attr, "field 'goodsAttr'");
    target.goodsAttr = finder.castView(view, R.id.goods_attr, "field 'goodsAttr'");
      view = finder.findRequiredView(source, R.id.button, "field 'button'");
    target.button = finder.castView(view, R.id.button, "field 'button'");
      view = finder.findRequiredView(source, R.id.goods_img, "field 'goodsImg'");
    target.goodsImg = finder.castView(view, R.id.goods_img, "field 'goodsImg'");
      view = finder.findRequiredView(source, R.id.goods_state, "field 'goodsState'");
    target.goodsState = finder.castView(view, R.id.goods_state, "field 'goodsState'");
      view = finder.findRequiredView(source, R.id.goods_name, "field 'goodsName'");
    target.goodsName = finder.castView(view, R.id.goods_name, "field 'goodsName'");
      view = finder.findRequiredView(source, R.id.goods_price, "field 'goodsPrice'");
    target.goodsPrice = finder.castView(view, R.id.goods_price, "field 'goodsPrice'");
      view = finder.findRequiredView(source, R.id.goods_account, "field 'goodsCount'");
    target.goodsCount = finder.castView(view, R.id.goods_account, "field 'goodsCount'");
      // The package-name id is required as well, so the child row layout also has to provide
      // order_detail_expand_parent_text, just as the group layout must provide the goods ids.
      view = finder.findRequiredView(source, R.id.order_detail_expand_parent_text, "field 'packName'");
    target.packName = finder.castView(view, R.id.order_detail_expand_parent_text, "field 'packName'");
  }

  /**
   * unbind nulls every field so a holder kept after its view is gone stops referencing it.
   */
  @Override
  public void unbind(T target) {
    target.goodsAttr = null;
    target.button = null;
    target.goodsImg = null;
    target.goodsState = null;
    target.goodsName = null;
    target.goodsPrice = null;
    target.goodsCount = null;
    target.packName = null;
  }
}
