/*
 * Looks up each order-row widget by its resource id in the inflated row and stores it in the
 * matching ViewHolder field, casting it to that field's declared type. unbind clears the same
 * twelve fields so the holder no longer references the row's views. It is the binder
 * ButterKnife.bind(this, view) reaches from the holder's constructor, so bind runs once for each
 * newly inflated row, never for a recycled one.
 */
package com.brivofen.fookiiapp.activity.mikigoo.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;

public class MikigooAllOrderAdapter$ViewHolder$$ViewBinder<T extends MikigooAllOrderAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when source has no view with the id, and the quoted field name is there
   * so the failure message names the holder field. castView then converts the plain View to the
   * TextView, ImageView or Button type the target field declares.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_num, "field 'orderNum'");
    target.orderNum = finder.castView(view, R.id.order_num, "field 'orderNum'");
    view = finder.findRequiredView(source, R.id.see_order_item_supply_chain, "field 'supplyChainTv'");
    target.supplyChainTv = finder.castView(view, R.id.see_order_item_supply_chain, "field 'supplyChainTv'");
    view = finder.findRequiredView(source, R.id.order_state, "field 'orderState'");
    target.orderState = finder.castView(view, R.id.order_state, "field 'orderState'");
    view = finder.findRequiredView(source, R.id.goods_count, "field 'goodsCount'");
    target.goodsCount = finder.castView(view, R.id.goods_count, "field 'goodsCount'");
    view = finder.findRequiredView(source, R.id.image1, "field 'image1'");
    target.image1 = finder.castView(view, R.id.image1, "field 'image1'");
    view = finder.findRequiredView(source, R.id.image2, "field 'image2'");
    target.image2 = finder.castView(view, R.id.image2, "field 'image2'");
    view = finder.findRequiredView(source, R.id.image3, "field 'image3'");
    target.image3 = finder.castView(view, R.id.image3, "field 'image3'");
    view = finder.findRequiredView(source, R.id.total_price, "field 'totalPrice'");
    target.totalPrice = finder.castView(view, R.id.total_price, "field 'totalPrice'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.button1, "field 'button1'");
    target.button1 = finder.castView(view, R.id.button1, "field 'button1'");
    view = finder.findRequiredView(source, R.id.button2, "field 'button2'");
    target.button2 = finder.castView(view, R.id.button2, "field 'button2'");
    view = finder.findRequiredView(source, R.id.logistic_button, "field 'logisticBtn'");
    target.logisticBtn = finder.castView(view, R.id.logistic_button, "field 'logisticBtn'");
  }

  /**
   * Nulls every field that bind assigns, in the same order, so a holder that outlives its row does
   * not keep the views alive. A field added to bind has to be cleared here as well.
   */
  @Override public void unbind(T target) {
    target.orderNum = null;
    target.supplyChainTv = null;
    target.orderState = null;
    target.goodsCount = null;
    target.image1 = null;
    target.image2 = null;
    target.image3 = null;
    target.totalPrice = null;
    target.time = null;
    target.button1 = null;
    target.button2 = null;
    target.logisticBtn = null;
  }
}
