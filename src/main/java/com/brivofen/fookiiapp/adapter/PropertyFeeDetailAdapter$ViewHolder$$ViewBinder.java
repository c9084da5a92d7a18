/*
 * Looks up each child view of a property-fee detail row by id and assigns it to the matching field
 * of PropertyFeeDetailAdapter.ViewHolder, then clears those fields on unbind. bind runs a
 * findRequiredView and castView pair for each field. ButterKnife throws when an id is not found in
 * source, and castView throws when the view is not of the field's type; the quoted field text is
 * used in the error message. Eight fields are TextViews, and the other three are RelativeLayouts
 * that PropertyFeeDetailAdapter shows or hides.
 */
package com.brivofen.fookiiapp.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;

public class PropertyFeeDetailAdapter$ViewHolder$$ViewBinder<T extends PropertyFeeDetailAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the row view the holder's constructor passes to ButterKnife.bind. The single view
   * variable is reused for each lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pu_cost_query_detail_fee_name, "field 'feeNameTxt'");
    target.feeNameTxt = (TextView) finder.castView(view, R.id.pu_cost_query_detail_fee_name, "field 'feeNameTxt'");
    view = finder.findRequiredView(source, R.id.pu_cost_detail_fee_price, "field 'priceTxt'");
    target.priceTxt = (TextView) finder.castView(view, R.id.pu_cost_detail_fee_price, "field 'priceTxt'");
    view = finder.findRequiredView(source, R.id.pu_cost_detail_fee_this, "field 'amountTxt'");
    target.amountTxt = (TextView) finder.castView(view, R.id.pu_cost_detail_fee_this, "field 'amountTxt'");
    view = finder.findRequiredView(source, R.id.pu_cost_detail_fee_paid, "field 'lateFeeMoneyTxt'");
    target.lateFeeMoneyTxt = (TextView) finder.castView(view, R.id.pu_cost_detail_fee_paid, "field 'lateFeeMoneyTxt'");
    view = finder.findRequiredView(source, R.id.pu_cost_detail_fee_get, "field 'practicalTxt'");
    target.practicalTxt = (TextView) finder.castView(view, R.id.pu_cost_detail_fee_get, "field 'practicalTxt'");
    view = finder.findRequiredView(source, R.id.pu_cost_detail_fee_prev, "field 'schdTxt'");
    target.schdTxt = (TextView) finder.castView(view, R.id.pu_cost_detail_fee_prev, "field 'schdTxt'");
    view = finder.findRequiredView(source, R.id.pu_cost_detail_fee_now, "field 'bchdTxt'");
    target.bchdTxt = (TextView) finder.castView(view, R.id.pu_cost_detail_fee_now, "field 'bchdTxt'");
    view = finder.findRequiredView(source, R.id.pu_cost_detail_fee_status, "field 'paidConditionTxt'");
    target.paidConditionTxt = (TextView) finder.castView(view, R.id.pu_cost_detail_fee_status, "field 'paidConditionTxt'");
    // These three layouts are the usage rows, and PropertyFeeDetailAdapter.getView toggles their
    // visibility together.
    view = finder.findRequiredView(source, R.id.pu_cost_detail_fee_this_layout, "field 'amountLayout'");
    target.amountLayout = (RelativeLayout) finder.castView(view, R.id.pu_cost_detail_fee_this_layout, "field 'amountLayout'");
    view = finder.findRequiredView(source, R.id.pu_cost_detail_fee_prev_layout, "field 'schdLayout'");
    target.schdLayout = (RelativeLayout) finder.castView(view, R.id.pu_cost_detail_fee_prev_layout, "field 'schdLayout'");
    view = finder.findRequiredView(source, R.id.pu_cost_detail_fee_now_layout, "field 'bchdLayout'");
    target.bchdLayout = (RelativeLayout) finder.castView(view, R.id.pu_cost_detail_fee_now_layout, "field 'bchdLayout'");
  }

  /**
   * Sets every field assigned in bind back to null, dropping the holder's references to the row's
   * views.
   */
  @Override public void unbind(T target) {
    target.feeNameTxt = null;
    target.priceTxt = null;
    target.amountTxt = null;
    target.lateFeeMoneyTxt = null;
    target.practicalTxt = null;
    target.schdTxt = null;
    target.bchdTxt = null;
    target.paidConditionTxt = null;
    target.amountLayout = null;
    target.schdLayout = null;
    target.bchdLayout = null;
  }
}
