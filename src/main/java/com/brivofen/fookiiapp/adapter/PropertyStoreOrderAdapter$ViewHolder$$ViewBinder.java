/*
 * Connects nine views of an order-summary row to PropertyStoreOrderAdapter.ViewHolder when its
 * constructor calls ButterKnife.bind: the order number, state, total price, item count, order
 * time, three thumbnail images and delivery time. unbind clears them.
 */
package com.brivofen.fookiiapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;

public class PropertyStoreOrderAdapter$ViewHolder$$ViewBinder<T extends PropertyStoreOrderAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.property_see_order_num, "field 'orderNum'");
    target.orderNum = finder.<TextView>castView(view, R.id.property_see_order_num, "field 'orderNum'");
    view = (View) finder.findRequiredView(source, R.id.property_see_order_state, "field 'orderState'");
    target.orderState = finder.<TextView>castView(view, R.id.property_see_order_state, "field 'orderState'");
    view = (View) finder.findRequiredView(source, R.id.property_see_total_price, "field 'totalPrice'");
    target.totalPrice = finder.<TextView>castView(view, R.id.property_see_total_price, "field 'totalPrice'");
    view = (View) finder.findRequiredView(source, R.id.property_see_goods_count, "field 'goodsCount'");
    target.goodsCount = finder.<TextView>castView(view, R.id.property_see_goods_count, "field 'goodsCount'");
    view = (View) finder.findRequiredView(source, R.id.property_see_time, "field 'time'");
    target.time = finder.<TextView>castView(view, R.id.property_see_time, "field 'time'");
    view = (View) finder.findRequiredView(source, R.id.property_see_image1, "field 'image1'");
    target.image1 = finder.<ImageView>castView(view, R.id.property_see_image1, "field 'image1'");
    view = (View) finder.findRequiredView(source, R.id.property_see_image2, "field 'image2'");
    target.image2 = finder.<ImageView>castView(view, R.id.property_see_image2, "field 'image2'");
    view = (View) finder.findRequiredView(source, R.id.property_see_image3, "field 'image3'");
    target.image3 = finder.<ImageView>castView(view, R.id.property_see_image3, "field 'image3'");
    view = (View) finder.findRequiredView(source, R.id.property_store_order_item_delivery_time, "field 'deliveryTimeTxt'");
    target.deliveryTimeTxt = finder.<TextView>castView(view, R.id.property_store_order_item_delivery_time, "field 'deliveryTimeTxt'");
  }

  @Override
  public void unbind(T target) {
    target.orderNum = null;
    target.orderState = null;
    target.totalPrice = null;
    target.goodsCount = null;
    target.time = null;
    target.image1 = null;
    target.image2 = null;
    target.image3 = null;
    target.deliveryTimeTxt = null;
  }
}
