/*
 * Attaches the views of one inflated address row to the fields of a PayAddressAdapter.ViewHolder,
 * and detaches them again. ButterKnife.bind in the holder's constructor leads to bind here, with
 * the row view as source. bind looks up each required id, casts the view to the field's declared
 * type and stores it. unbind sets the same twelve fields back to null, so the fields hold views
 * only between the holder's construction and unbind.
 */
package com.brivofen.fookiiapp.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;

public class PayAddressAdapter$ViewHolder$$ViewBinder<T extends PayAddressAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is not found in the source view, and the quoted text
    // names the field in that error. Every id bound here must therefore exist in the row layout
    // the adapter inflates.
    view = (View) finder.findRequiredView(source, R.id.property_receiver_address_item_name, "field 'nameText'");
    // castView casts to the type of the field being assigned, so a layout view whose class does
    // not fit that field fails here at bind time rather than later.
    target.nameText = finder.castView(view, R.id.property_receiver_address_item_name, "field 'nameText'");
    view = (View) finder.findRequiredView(source, R.id.property_receiver_address_item_text, "field 'addressText'");
    target.addressText = finder.castView(view, R.id.property_receiver_address_item_text, "field 'addressText'");
    view = (View) finder.findRequiredView(source, R.id.property_receiver_address_delete_button, "field 'deleteImage'");
    target.deleteImage = finder.castView(view, R.id.property_receiver_address_delete_button, "field 'deleteImage'");
    view = (View) finder.findRequiredView(source, R.id.property_receiver_address_item_tel, "field 'mobileTxt'");
    target.mobileTxt = finder.castView(view, R.id.property_receiver_address_item_tel, "field 'mobileTxt'");
    view = (View) finder.findRequiredView(source, R.id.property_receiver_address_modify_button, "field 'modifyImage'");
    target.modifyImage = finder.castView(view, R.id.property_receiver_address_modify_button, "field 'modifyImage'");
    view = (View) finder.findRequiredView(source, R.id.property_receiver_address_default_img, "field 'defaultImg'");
    target.defaultImg = finder.castView(view, R.id.property_receiver_address_default_img, "field 'defaultImg'");
    view = (View) finder.findRequiredView(source, R.id.property_receiver_address_top_line, "field 'lineView'");
    // lineView is declared as a plain View, so the found view is stored without a cast.
    target.lineView = view;
    view = (View) finder.findRequiredView(source, R.id.property_receiver_address_view_layout, "field 'bodyLayout'");
    target.bodyLayout = finder.castView(view, R.id.property_receiver_address_view_layout, "field 'bodyLayout'");
    view = (View) finder.findRequiredView(source, R.id.property_receiver_address_item_img, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.property_receiver_address_item_img, "field 'imageView'");
    view = (View) finder.findRequiredView(source, R.id.property_receiver_address_number_txt, "field 'numberTxt'");
    target.numberTxt = finder.castView(view, R.id.property_receiver_address_number_txt, "field 'numberTxt'");
    view = (View) finder.findRequiredView(source, R.id.property_receiver_address_type_txt, "field 'typeTxt'");
    target.typeTxt = finder.castView(view, R.id.property_receiver_address_type_txt, "field 'typeTxt'");
    view = (View) finder.findRequiredView(source, R.id.property_receiver_address_edit_button, "field 'editImage'");
    target.editImage = finder.castView(view, R.id.property_receiver_address_edit_button, "field 'editImage'");
  }

  /**
   * After unbind the holder keeps none of the row views reachable, and reading any of its fields
   * gives null.
   */
  @Override public void unbind(T target) {
    target.nameText = null;
    target.addressText = null;
    target.deleteImage = null;
    target.mobileTxt = null;
    target.modifyImage = null;
    target.defaultImg = null;
    target.lineView = null;
    target.bodyLayout = null;
    target.imageView = null;
    target.numberTxt = null;
    target.typeTxt = null;
    target.editImage = null;
  }
}
