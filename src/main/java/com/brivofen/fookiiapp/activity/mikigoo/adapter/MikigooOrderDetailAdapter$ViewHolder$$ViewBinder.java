/*
 * Binds the seven views of an order-detail goods row into the fields of
 * MikigooOrderDetailAdapter.ViewHolder, and clears them again. bind looks up each id in source and
 * casts it to the type of its field. unbind sets every field back to null so the holder drops its
 * view references.
 */
package com.brivofen.fookiiapp.activity.mikigoo.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;

public class MikigooOrderDetailAdapter$ViewHolder$$ViewBinder<T extends MikigooOrderDetailAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
      // findRequiredView fails with a message naming the field when the id is absent, so the row
      // layout must contain all seven ids.
      view = finder.findRequiredView(source, R.id.goods_img, "field 'goodsImg'");
    target.goodsImg = finder.castView(view, R.id.goods_img, "field 'goodsImg'");
      view = finder.findRequiredView(source, R.id.goods_state, "field 'goodsState'");
    target.goodsState = finder.castView(view, R.id.goods_state, "field 'goodsState'");
      view = finder.findRequiredView(source, R.id.goods_name, "field 'goodsName'");
    target.goodsName = finder.castView(view, R.id.goods_name, "field 'goodsName'");
      view = finder.findRequiredView(source, R.id.goods_price, "field 'goodsPrice'");
    target.goodsPrice = finder.castView(view, R.id.goods_price, "field 'goodsPrice'");
      // The id and field names differ here: goods_account feeds goodsCount, and goods_attr below
      // feeds goodsSpec.
      view = finder.findRequiredView(source, R.id.goods_account, "field 'goodsCount'");
    target.goodsCount = finder.castView(view, R.id.goods_account, "field 'goodsCount'");
      view = finder.findRequiredView(source, R.id.goods_attr, "field 'goodsSpec'");
    target.goodsSpec = finder.castView(view, R.id.goods_attr, "field 'goodsSpec'");
      view = finder.findRequiredView(source, R.id.button, "field 'goodsBtn'");
    target.goodsBtn = finder.castView(view, R.id.button, "field 'goodsBtn'");
  }

  @Override
  public void unbind(T target) {
    target.goodsImg = null;
    target.goodsState = null;
    target.goodsName = null;
    target.goodsPrice = null;
    target.goodsCount = null;
    target.goodsSpec = null;
    target.goodsBtn = null;
  }
}
