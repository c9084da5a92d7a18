/*
 * Binds the views of MikigooOrderDetailActivity. bind resolves each required id in the layout,
 * casts it into the matching activity field, and wires the back button to comebackClick through a
 * debounced listener. unbind nulls the same twelve fields that bind assigned, so the two lists
 * must stay matched whenever fields change.
 */
package com.brivofen.fookiiapp.activity.mikigoo.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;

public class MikigooOrderDetailActivity$$ViewBinder<T extends com.brivofen.fookiiapp.activity.mikigoo.activity.MikigooOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws an exception naming the quoted field if the id is missing. castView also
    // throws if the view's class does not fit the field type, so the layout and the field
    // declarations must agree.
    view = finder.findRequiredView(source, R.id.pub_rgt_img_center_title, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.pub_rgt_img_center_title, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.username, "field 'username'");
    target.username = finder.castView(view, R.id.username, "field 'username'");
    view = finder.findRequiredView(source, R.id.mobile, "field 'mobileText'");
    target.mobileText = finder.castView(view, R.id.mobile, "field 'mobileText'");
    view = finder.findRequiredView(source, R.id.telphone, "field 'telphoneText'");
    target.telphoneText = finder.castView(view, R.id.telphone, "field 'telphoneText'");
    view = finder.findRequiredView(source, R.id.address, "field 'addressTxt'");
    target.addressTxt = finder.castView(view, R.id.address, "field 'addressTxt'");
    view = finder.findRequiredView(source, R.id.pay_type, "field 'payType'");
    target.payType = finder.castView(view, R.id.pay_type, "field 'payType'");
    view = finder.findRequiredView(source, R.id.total_price, "field 'totalPrice'");
    target.totalPrice = finder.castView(view, R.id.total_price, "field 'totalPrice'");
    view = finder.findRequiredView(source, R.id.order_detail_num_msg, "field 'orderNumTv'");
    target.orderNumTv = finder.castView(view, R.id.order_detail_num_msg, "field 'orderNumTv'");
    view = finder.findRequiredView(source, R.id.zipcode, "field 'zipcodeTxt'");
    target.zipcodeTxt = finder.castView(view, R.id.zipcode, "field 'zipcodeTxt'");
    // The listview field is declared as CustomListView, so the view with this id must be a
    // CustomListView or a subclass of it for the cast to succeed.
    view = finder.findRequiredView(source, R.id.order_detail_expandableListview, "field 'listview'");
    target.listview = finder.castView(view, R.id.order_detail_expandableListview, "field 'listview'");
    // This loading layout is the container that the activity switches between loading, error and
    // content states.
    view = finder.findRequiredView(source, R.id.mikigoo_order_detail_loading_layout, "field 'loadingProgressLayout'");
    target.loadingProgressLayout = finder.castView(view, R.id.mikigoo_order_detail_loading_layout, "field 'loadingProgressLayout'");
    view = finder.findRequiredView(source, R.id.order_note, "field 'order_note'");
    target.order_note = finder.castView(view, R.id.order_note, "field 'order_note'");
    // Only the back button gets a click handler; no other view on this screen is wired for clicks
    // here.
    view = finder.findRequiredView(source, R.id.pub_rgt_img_left_layout, "method 'comebackClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.comebackClick();
      }
    });
  }

  /**
   * Setting the fields to null stops the activity from holding the views; the back button's
   * listener stays on its view.
   */
  @Override public void unbind(T target) {
    target.titleText = null;
    target.username = null;
    target.mobileText = null;
    target.telphoneText = null;
    target.addressTxt = null;
    target.payType = null;
    target.totalPrice = null;
    target.orderNumTv = null;
    target.zipcodeTxt = null;
    target.listview = null;
    target.loadingProgressLayout = null;
    target.order_note = null;
  }
}
