/*
 * Binds AddressListActivity's title, list, loading layout and add button into its fields and
 * attaches debounced clicks for adding an address and going back. unbind clears only the four
 * fields.
 */
package com.brivofen.fookiiapp.activity.personal;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;

public class AddressListActivity$$ViewBinder<T extends AddressListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_center_title, "field 'titleTxt'");
    target.titleTxt = finder.castView(view, R.id.pub_rgt_txt_center_title, "field 'titleTxt'");
    view = finder.findRequiredView(source, R.id.property_receiver_address_listview, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.property_receiver_address_listview, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.property_receiver_address_loading_layout, "field 'loadingProgressLayout'");
    target.loadingProgressLayout = finder.castView(view, R.id.property_receiver_address_loading_layout, "field 'loadingProgressLayout'");
    // The add button is stored as a field and also calls addNewAddress on click, which opens an
    // empty address form.
    view = finder.findRequiredView(source, R.id.property_receiver_address_add_new_btn, "field 'addAddressBtn' and method 'addNewAddress'");
    target.addAddressBtn = finder.castView(view, R.id.property_receiver_address_add_new_btn, "field 'addAddressBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.addNewAddress();
      }
    });
    // The back layout has no field; its click goes to comebackClick and so through retureNext.
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_left_layout, "method 'comebackClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.comebackClick();
      }
    });
  }

  /**
   * Clears the four fields set in bind; the listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.titleTxt = null;
    target.mListView = null;
    target.loadingProgressLayout = null;
    target.addAddressBtn = null;
  }
}
