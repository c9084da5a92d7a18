/*
 * Assigns the month text, fee text and checkbox of a property-fee month row to the fields of
 * PropertyFeeMainAdapter.ViewHolder by id. It fails through ButterKnife when an id is missing or a
 * view has another type, and unbind sets the three fields back to null.
 */
package com.brivofen.fookiiapp.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;

public class PropertyFeeMainAdapter$ViewHolder$$ViewBinder<T extends PropertyFeeMainAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is found and then cast using the same id and the same field description.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.property_fee_main_item_month, "field 'monthText'");
    target.monthText = (TextView) finder.castView(view, R.id.property_fee_main_item_month, "field 'monthText'");
    view = finder.findRequiredView(source, R.id.property_fee_main_item_count, "field 'feeText'");
    target.feeText = (TextView) finder.castView(view, R.id.property_fee_main_item_count, "field 'feeText'");
    view = finder.findRequiredView(source, R.id.property_fee_main_item_checkbox, "field 'checkBox'");
    target.checkBox = (CheckBox) finder.castView(view, R.id.property_fee_main_item_checkbox, "field 'checkBox'");
  }

  @Override public void unbind(T target) {
    target.monthText = null;
    target.feeText = null;
    target.checkBox = null;
  }
}
