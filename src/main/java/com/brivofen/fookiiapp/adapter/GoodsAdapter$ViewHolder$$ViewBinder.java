/*
 * Connects the seven fields of GoodsAdapter.ViewHolder to the views of an inventory row. bind
 * finds each id under source and casts it to the field's type, and unbind nulls the fields.
 */
package com.brivofen.fookiiapp.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;

public class GoodsAdapter$ViewHolder$$ViewBinder<T extends GoodsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * All seven lookups are required, so inventory_list_item must hold every id, including the
   * delete layout and both count buttons. The quoted field names appear in the failure raised when
   * an id is missing or a view has a different class.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.goods_img, "field 'goodsImg'");
    target.goodsImg = finder.castView(view, R.id.goods_img, "field 'goodsImg'");
    view = finder.findRequiredView(source, R.id.goods_name, "field 'goodsName'");
    target.goodsName = finder.castView(view, R.id.goods_name, "field 'goodsName'");
    view = finder.findRequiredView(source, R.id.goods_count, "field 'goodsCount'");
    target.goodsCount = finder.castView(view, R.id.goods_count, "field 'goodsCount'");
    view = finder.findRequiredView(source, R.id.goods_price, "field 'goodsPrice'");
    target.goodsPrice = finder.castView(view, R.id.goods_price, "field 'goodsPrice'");
    view = finder.findRequiredView(source, R.id.inventory_list_delete_layout, "field 'delete'");
    target.delete = finder.castView(view, R.id.inventory_list_delete_layout, "field 'delete'");
    view = finder.findRequiredView(source, R.id.minus_num, "field 'minus_num'");
    target.minus_num = finder.castView(view, R.id.minus_num, "field 'minus_num'");
    view = finder.findRequiredView(source, R.id.add_num, "field 'add_num'");
    target.add_num = finder.castView(view, R.id.add_num, "field 'add_num'");
  }

  @Override public void unbind(T target) {
    target.goodsImg = null;
    target.goodsName = null;
    target.goodsCount = null;
    target.goodsPrice = null;
    target.delete = null;
    target.minus_num = null;
    target.add_num = null;
  }
}
