/*
 * Finds each of the six views of a house-confirmation row by id in the source that
 * ButterKnife.bind passes in, here the inflated row, and stores it in the matching ViewHolder
 * field cast to that field's type. unbind sets all six fields back to null. Every lookup is
 * required, so a missing id stops the bind instead of leaving a field null.
 */
package com.brivofen.fookiiapp.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;

public class PropertyHouseConfirmAdapter$ViewHolder$$ViewBinder<T extends PropertyHouseConfirmAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.zj_property_house_confirm_address_txt, "field 'addressTxt'");
    target.addressTxt = (TextView) finder.castView(view, R.id.zj_property_house_confirm_address_txt, "field 'addressTxt'");
    view = (View) finder.findRequiredView(source, R.id.zj_property_house_confirm_img, "field 'confirmImg'");
    target.confirmImg = (ImageView) finder.castView(view, R.id.zj_property_house_confirm_img, "field 'confirmImg'");
    view = (View) finder.findRequiredView(source, R.id.zj_property_house_confirm_line, "field 'line'");
    // The field is declared as plain View, so the view found is stored without any cast.
    target.line = view;
    view = (View) finder.findRequiredView(source, R.id.zj_property_house_error_confirm_btn, "field 'errorConfirmBtn'");
    target.errorConfirmBtn = (Button) finder.castView(view, R.id.zj_property_house_error_confirm_btn, "field 'errorConfirmBtn'");
    view = (View) finder.findRequiredView(source, R.id.zj_property_house_confirm_btn, "field 'confirmBtn'");
    target.confirmBtn = (Button) finder.castView(view, R.id.zj_property_house_confirm_btn, "field 'confirmBtn'");
    view = (View) finder.findRequiredView(source, R.id.zj_property_house_confirm_btn_layout, "field 'confirmBtnLayout'");
    target.confirmBtnLayout = (RelativeLayout) finder.castView(view, R.id.zj_property_house_confirm_btn_layout, "field 'confirmBtnLayout'");
  }

  /**
   * Dropping the view references lets a holder outlive its row without keeping the row's views
   * alive.
   */
  @Override public void unbind(T target) {
    target.addressTxt = null;
    target.confirmImg = null;
    target.line = null;
    target.errorConfirmBtn = null;
    target.confirmBtn = null;
    target.confirmBtnLayout = null;
  }
}
