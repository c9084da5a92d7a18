/*
 * Binds AddressInfoActivity's views and click handlers for ButterKnife. bind looks up each view by
 * id, casts it and stores it straight into the target's fields, so those fields must be visible to
 * this class. Four ids also get a click listener that calls a method on the target: the location
 * text, the submit button, the header back layout and the zip search control. unbind clears only
 * the stored fields and leaves the listeners attached to their views.
 */
package com.brivofen.fookiiapp.activity.personal;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;

public class AddressInfoActivity$$ViewBinder<T extends AddressInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the views are searched in, here the activity itself; target receives the
   * fields and handles the clicks.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout, and the quoted text names the
    // field in that error, so the layout and this binder must stay in step.
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_center_title, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.pub_rgt_txt_center_title, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.property_payment_address_info_name_edit, "field 'nameEdit'");
    target.nameEdit = finder.castView(view, R.id.property_payment_address_info_name_edit, "field 'nameEdit'");
    // The same view is both stored in locationTxt and given a click listener, so its description
    // names both the field and the method.
    view = finder.findRequiredView(source, R.id.property_payment_address_info_address_edit, "field 'locationTxt' and method 'locationTxtClick'");
    target.locationTxt = finder.castView(view, R.id.property_payment_address_info_address_edit, "field 'locationTxt'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap calls locationTxtClick
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.locationTxtClick();
      }
    });
    view = finder.findRequiredView(source, R.id.property_payment_address_info_area_edit, "field 'addressEdit'");
    target.addressEdit = finder.castView(view, R.id.property_payment_address_info_area_edit, "field 'addressEdit'");
    view = finder.findRequiredView(source, R.id.property_payment_address_info_mobile_edit, "field 'mobileEdit'");
    target.mobileEdit = finder.castView(view, R.id.property_payment_address_info_mobile_edit, "field 'mobileEdit'");
    view = finder.findRequiredView(source, R.id.property_payment_address_info_telephone_edit, "field 'telephoneEdit'");
    target.telephoneEdit = finder.castView(view, R.id.property_payment_address_info_telephone_edit, "field 'telephoneEdit'");
    view = finder.findRequiredView(source, R.id.property_payment_address_info_zip_edit, "field 'zipEdit'");
    target.zipEdit = finder.castView(view, R.id.property_payment_address_info_zip_edit, "field 'zipEdit'");
    view = finder.findRequiredView(source, R.id.property_payment_address_info_email_edit, "field 'emailEdit'");
    target.emailEdit = finder.castView(view, R.id.property_payment_address_info_email_edit, "field 'emailEdit'");
    view = finder.findRequiredView(source, R.id.property_payment_address_info_default_checkbox, "field 'defaultCheckBox'");
    target.defaultCheckBox = finder.castView(view, R.id.property_payment_address_info_default_checkbox, "field 'defaultCheckBox'");
    // The submit button is bound the same way; each click, after debouncing, reaches
    // commitAddress, which starts the save.
    view = finder.findRequiredView(source, R.id.property_receiver_address_setto_new_btn, "field 'settoButton' and method 'commitAddress'");
    target.settoButton = finder.castView(view, R.id.property_receiver_address_setto_new_btn, "field 'settoButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.commitAddress();
      }
    });
    // This id is bound only for its click, so no field is assigned and unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_left_layout, "method 'comebackClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.comebackClick();
      }
    });
    // The zip search control also has no field; its click calls zipSearch, which opens the zip
    // lookup screen.
    view = finder.findRequiredView(source, R.id.property_payment_address_info_zip_search, "method 'zipSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.zipSearch();
      }
    });
  }

  /**
   * Nulls exactly the ten fields set in bind, leaving the target without view references after it
   * is destroyed.
   */
  @Override public void unbind(T target) {
    target.titleText = null;
    target.nameEdit = null;
    target.locationTxt = null;
    target.addressEdit = null;
    target.mobileEdit = null;
    target.telephoneEdit = null;
    target.zipEdit = null;
    target.emailEdit = null;
    target.defaultCheckBox = null;
    target.settoButton = null;
  }
}
