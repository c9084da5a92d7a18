/*
 * Connects the twelve view fields of PropertyMainGridAdapter.ViewHolder to the views of one grid
 * item, and later releases them. bind looks up each id in the source with findRequiredView and
 * then converts the result to the field's declared type with castView. unbind sets the same twelve
 * fields back to null. The quoted field name passed with each id is the text ButterKnife puts in
 * its error message when a view is missing or has the wrong type.
 */
package com.brivofen.fookiiapp.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;

public class PropertyMainGridAdapter$ViewHolder$$ViewBinder<T extends PropertyMainGridAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field needs two calls. findRequiredView fails, rather than returning null, when the id is
   * not in the source. castView then converts the View to the field's type. As a result, a layout
   * that lacks one of these ids, or declares it as a different widget class, fails at bind time
   * rather than later in getView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.property_store_grid_goods_img, "field 'goodsImg'");
    target.goodsImg = finder.castView(view, R.id.property_store_grid_goods_img, "field 'goodsImg'");
    view = finder.findRequiredView(source, R.id.property_store_grid_goods_name, "field 'goodsName'");
    target.goodsName = finder.castView(view, R.id.property_store_grid_goods_name, "field 'goodsName'");
    view = finder.findRequiredView(source, R.id.property_store_grid_goods_price, "field 'goodsPrice'");
    target.goodsPrice = finder.castView(view, R.id.property_store_grid_goods_price, "field 'goodsPrice'");
    view = finder.findRequiredView(source, R.id.property_store_grid_goods_disscount_price, "field 'goodsDisscountPrice'");
    target.goodsDisscountPrice = finder.castView(view, R.id.property_store_grid_goods_disscount_price, "field 'goodsDisscountPrice'");
    view = finder.findRequiredView(source, R.id.property_store_grid_good_num, "field 'goodsNum'");
    target.goodsNum = finder.castView(view, R.id.property_store_grid_good_num, "field 'goodsNum'");
    view = finder.findRequiredView(source, R.id.property_store_grid_num_layout, "field 'numLayout'");
    target.numLayout = finder.castView(view, R.id.property_store_grid_num_layout, "field 'numLayout'");
    view = finder.findRequiredView(source, R.id.property_store_grid_stocknum, "field 'goodsStock'");
    target.goodsStock = finder.castView(view, R.id.property_store_grid_stocknum, "field 'goodsStock'");
    view = finder.findRequiredView(source, R.id.property_store_grid_minus_num, "field 'minusBtn'");
    target.minusBtn = finder.castView(view, R.id.property_store_grid_minus_num, "field 'minusBtn'");
    view = finder.findRequiredView(source, R.id.property_store_grid_add_num, "field 'addBtn'");
    target.addBtn = finder.castView(view, R.id.property_store_grid_add_num, "field 'addBtn'");
    // canShopLayout and canNoShopLayout use ids with the prorerty prefix, and canNoShopLayout is
    // bound to the id ending in used_layout. The ids have to match the layout exactly as spelled
    // here.
    view = finder.findRequiredView(source, R.id.prorerty_main_gridview_can_shop_layout, "field 'canShopLayout'");
    target.canShopLayout = finder.castView(view, R.id.prorerty_main_gridview_can_shop_layout, "field 'canShopLayout'");
    view = finder.findRequiredView(source, R.id.prorerty_main_gridview_used_layout, "field 'canNoShopLayout'");
    target.canNoShopLayout = finder.castView(view, R.id.prorerty_main_gridview_used_layout, "field 'canNoShopLayout'");
    view = finder.findRequiredView(source, R.id.property_main_gridview_can_shop_num_text, "field 'limitNumText'");
    target.limitNumText = finder.castView(view, R.id.property_main_gridview_can_shop_num_text, "field 'limitNumText'");
  }

  /**
   * Clears every field that bind assigned, so the holder stops referencing the item's views.
   */
  @Override public void unbind(T target) {
    target.goodsImg = null;
    target.goodsName = null;
    target.goodsPrice = null;
    target.goodsDisscountPrice = null;
    target.goodsNum = null;
    target.numLayout = null;
    target.goodsStock = null;
    target.minusBtn = null;
    target.addBtn = null;
    target.canShopLayout = null;
    target.canNoShopLayout = null;
    target.limitNumText = null;
  }
}
