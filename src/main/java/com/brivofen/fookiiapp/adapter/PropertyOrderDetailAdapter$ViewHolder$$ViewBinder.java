/*
 * Connects the five views of a goods row in the order-detail list to the matching fields of
 * PropertyOrderDetailAdapter.ViewHolder. ButterKnife runs bind when the holder's constructor calls
 * ButterKnife.bind, and unbind clears the same five fields.
 */
package com.brivofen.fookiiapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;

public class PropertyOrderDetailAdapter$ViewHolder$$ViewBinder<T extends PropertyOrderDetailAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.property_see_order_item_child_goods_img, "field 'goodsImg'");
    target.goodsImg = finder.<ImageView>castView(view, R.id.property_see_order_item_child_goods_img, "field 'goodsImg'");
    view = (View) finder.findRequiredView(source, R.id.property_see_order_item_child_goods_name, "field 'goodsNameTxt'");
    target.goodsNameTxt = finder.<TextView>castView(view, R.id.property_see_order_item_child_goods_name, "field 'goodsNameTxt'");
    view = (View) finder.findRequiredView(source, R.id.property_see_order_item_child_goods_account, "field 'goodsNumTxt'");
    target.goodsNumTxt = finder.<TextView>castView(view, R.id.property_see_order_item_child_goods_account, "field 'goodsNumTxt'");
    view = (View) finder.findRequiredView(source, R.id.property_see_order_item_child_goods_price, "field 'goodsPriceTxt'");
    target.goodsPriceTxt = finder.<TextView>castView(view, R.id.property_see_order_item_child_goods_price, "field 'goodsPriceTxt'");
    view = (View) finder.findRequiredView(source, R.id.property_order_detail_item_cancel_goods, "field 'returnGoodsImg'");
    target.returnGoodsImg = finder.<ImageView>castView(view, R.id.property_order_detail_item_cancel_goods, "field 'returnGoodsImg'");
  }

  /**
   * Nulls every field that bind set, so the holder no longer refers to the row's views.
   */
  @Override
  public void unbind(T target) {
    target.goodsImg = null;
    target.goodsNameTxt = null;
    target.goodsNumTxt = null;
    target.goodsPriceTxt = null;
    target.returnGoodsImg = null;
  }
}
