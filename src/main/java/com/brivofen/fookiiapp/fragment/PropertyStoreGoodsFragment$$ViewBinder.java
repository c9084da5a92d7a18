/*
 * Binds and unbinds the two ButterKnife views of PropertyStoreGoodsFragment. bind finds the
 * required views with ids property_store_main_refresh_ptrlayout and property_store_goods_grid and
 * casts them into ptrFrameLayout and mGridView, failing if either is absent. unbind sets both
 * fields back to null.
 */
package com.brivofen.fookiiapp.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;

public class PropertyStoreGoodsFragment$$ViewBinder<T extends PropertyStoreGoodsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.property_store_main_refresh_ptrlayout, "field 'ptrFrameLayout'");
    target.ptrFrameLayout = finder.castView(view, R.id.property_store_main_refresh_ptrlayout, "field 'ptrFrameLayout'");
    view = finder.findRequiredView(source, R.id.property_store_goods_grid, "field 'mGridView'");
    target.mGridView = finder.castView(view, R.id.property_store_goods_grid, "field 'mGridView'");
  }

  @Override public void unbind(T target) {
    target.ptrFrameLayout = null;
    target.mGridView = null;
  }
}
