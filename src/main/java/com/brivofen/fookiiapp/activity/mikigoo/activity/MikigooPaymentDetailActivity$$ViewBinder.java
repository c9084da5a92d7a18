/*
 * Binds the checkout activity's views and click handlers to a given source view tree. bind looks
 * up each required id, casts it to the target field's type, and attaches debounced click listeners
 * that forward to the activity's methods. unbind clears the same thirteen view fields afterwards.
 * Both address layouts lead to the same address-list method, while the back and commit views get
 * listeners but no field.
 */
package com.brivofen.fookiiapp.activity.mikigoo.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;

public class MikigooPaymentDetailActivity$$ViewBinder<T extends MikigooPaymentDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception that names the quoted description when the id is
    // absent, so a layout missing any of these views fails at bind time instead of leaving a null
    // field.
    view = finder.findRequiredView(source, R.id.pub_rgt_img_center_title, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.pub_rgt_img_center_title, "field 'titleText'");
    // This one view serves both a field and a click method, so the listener below goes on the same
    // view object just cast into createAddressLayout.
    view = finder.findRequiredView(source, R.id.setting_settle_accounts_create_address_layout, "field 'createAddressLayout' and method 'stepToAddressList'");
    target.createAddressLayout = finder.castView(view, R.id.setting_settle_accounts_create_address_layout, "field 'createAddressLayout'");
    // DebouncingOnClickListener collapses a burst of quick taps into a single call, so a double
    // tap opens the address list once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.stepToAddressList();
      }
    });
    // The filled-address layout is wired to stepToAddressList too, so tapping either the empty
    // prompt or the shown address starts the same flow.
    view = finder.findRequiredView(source, R.id.setting_settle_accounts_address_layout, "field 'addressLayout' and method 'stepToAddressList'");
    target.addressLayout = finder.castView(view, R.id.setting_settle_accounts_address_layout, "field 'addressLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.stepToAddressList();
      }
    });
    view = finder.findRequiredView(source, R.id.setting_settle_acccounts_name, "field 'nameText'");
    target.nameText = finder.castView(view, R.id.setting_settle_acccounts_name, "field 'nameText'");
    view = finder.findRequiredView(source, R.id.setting_settle_acccounts_mobile, "field 'mobileText'");
    target.mobileText = finder.castView(view, R.id.setting_settle_acccounts_mobile, "field 'mobileText'");
    view = finder.findRequiredView(source, R.id.setting_settle_acccounts_address, "field 'addressText'");
    target.addressText = finder.castView(view, R.id.setting_settle_acccounts_address, "field 'addressText'");
    view = finder.findRequiredView(source, R.id.setting_settle_acccounts_radiogroup, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.setting_settle_acccounts_radiogroup, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.setting_settle_accounts_totalprice, "field 'payMoneyText'");
    target.payMoneyText = finder.castView(view, R.id.setting_settle_accounts_totalprice, "field 'payMoneyText'");
    view = finder.findRequiredView(source, R.id.setting_settle_acccounts_exlistview, "field 'expandableListView'");
    target.expandableListView = finder.castView(view, R.id.setting_settle_acccounts_exlistview, "field 'expandableListView'");
    view = finder.findRequiredView(source, R.id.mikigoo_settle_accounts_loading_layout, "field 'loadingProgressLayout'");
    target.loadingProgressLayout = finder.castView(view, R.id.mikigoo_settle_accounts_loading_layout, "field 'loadingProgressLayout'");
    view = finder.findRequiredView(source, R.id.setting_settle_acccounts_tel, "field 'telText'");
    target.telText = finder.castView(view, R.id.setting_settle_acccounts_tel, "field 'telText'");
    view = finder.findRequiredView(source, R.id.setting_settle_acccounts_zipcode, "field 'zipcodeText'");
    target.zipcodeText = finder.castView(view, R.id.setting_settle_acccounts_zipcode, "field 'zipcodeText'");
    view = finder.findRequiredView(source, R.id.addressimg, "field 'addressImg'");
    target.addressImg = finder.castView(view, R.id.addressimg, "field 'addressImg'");
    // The back and commit views are looked up only to attach listeners and are not stored, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.pub_rgt_img_left_layout, "method 'clickComebackBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickComebackBtn();
      }
    });
    view = finder.findRequiredView(source, R.id.setting_settle_accounts_commit_button, "method 'clickCommitBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickCommitBtn();
      }
    });
  }

  /**
   * Nulls every bound field so the activity no longer holds its views. The click listeners set in
   * bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.titleText = null;
    target.createAddressLayout = null;
    target.addressLayout = null;
    target.nameText = null;
    target.mobileText = null;
    target.addressText = null;
    target.radioGroup = null;
    target.payMoneyText = null;
    target.expandableListView = null;
    target.loadingProgressLayout = null;
    target.telText = null;
    target.zipcodeText = null;
    target.addressImg = null;
  }
}
