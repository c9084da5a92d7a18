/*
 * Binds the order-detail activity's view fields and its two click handlers to the views of an
 * inflated layout, and clears those fields again on unbind. bind looks up each view by its
 * resource id in the source, casts it to the field's type and stores it on the target. It then
 * attaches listeners that forward clicks on the back area and on the confirm-receipt button to the
 * target's handler methods. The target's content view must already be set when bind runs, because
 * every lookup is required.
 */
package com.brivofen.fookiiapp.activity.property_store;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;

/**
 * Typed to PropertyOrderDetailActivity and its subclasses, so every field and handler it touches
 * must stay non-private with the same name and a compatible type.
 */
public class PropertyOrderDetailActivity$$ViewBinder<T extends PropertyOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error quoting the description string when the id is absent,
    // so each string names the field to make a layout mismatch easy to trace.
    view = finder.findRequiredView(source, R.id.pub_rgt_img_center_title, "field 'titleText'");
    // castView converts the found view to the declared field type, so changing a field's widget
    // class without changing the layout makes binding fail here.
    target.titleText = finder.castView(view, R.id.pub_rgt_img_center_title, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.property_order_detail_fee_status_img, "field 'paymentStatusImg'");
    target.paymentStatusImg = finder.castView(view, R.id.property_order_detail_fee_status_img, "field 'paymentStatusImg'");
    view = finder.findRequiredView(source, R.id.property_order_detail_fee_status_txt, "field 'paymentStatusTxt'");
    target.paymentStatusTxt = finder.castView(view, R.id.property_order_detail_fee_status_txt, "field 'paymentStatusTxt'");
    view = finder.findRequiredView(source, R.id.property_order_detail_fee_number, "field 'orderNumberTxt'");
    target.orderNumberTxt = finder.castView(view, R.id.property_order_detail_fee_number, "field 'orderNumberTxt'");
    view = finder.findRequiredView(source, R.id.property_order_detail_receiver_name, "field 'usernameTxt'");
    target.usernameTxt = finder.castView(view, R.id.property_order_detail_receiver_name, "field 'usernameTxt'");
    view = finder.findRequiredView(source, R.id.property_order_detail_receiver_mobile, "field 'mobileTxt'");
    target.mobileTxt = finder.castView(view, R.id.property_order_detail_receiver_mobile, "field 'mobileTxt'");
    view = finder.findRequiredView(source, R.id.property_order_detail_receiver_address_info, "field 'addressTxt'");
    target.addressTxt = finder.castView(view, R.id.property_order_detail_receiver_address_info, "field 'addressTxt'");
    view = finder.findRequiredView(source, R.id.property_order_detail_carriage_price, "field 'carriageTxt'");
    target.carriageTxt = finder.castView(view, R.id.property_order_detail_carriage_price, "field 'carriageTxt'");
    view = finder.findRequiredView(source, R.id.property_order_detail_carriage_tip_txt, "field 'minFeeTxt'");
    target.minFeeTxt = finder.castView(view, R.id.property_order_detail_carriage_tip_txt, "field 'minFeeTxt'");
    view = finder.findRequiredView(source, R.id.property_order_detail_fee, "field 'totalPrice'");
    target.totalPrice = finder.castView(view, R.id.property_order_detail_fee, "field 'totalPrice'");
    view = finder.findRequiredView(source, R.id.property_order_detail_payment_method, "field 'payTypeTxt'");
    target.payTypeTxt = finder.castView(view, R.id.property_order_detail_payment_method, "field 'payTypeTxt'");
    view = finder.findRequiredView(source, R.id.property_order_detail_select_time, "field 'deliverGoodsTxt'");
    target.deliverGoodsTxt = finder.castView(view, R.id.property_order_detail_select_time, "field 'deliverGoodsTxt'");
    view = finder.findRequiredView(source, R.id.property_order_detail_buyer_message, "field 'buyerMsgTxt'");
    target.buyerMsgTxt = finder.castView(view, R.id.property_order_detail_buyer_message, "field 'buyerMsgTxt'");
    view = finder.findRequiredView(source, R.id.property_order_detail_comfirm_goods_layout, "field 'confirmGoodsLayout'");
    target.confirmGoodsLayout = finder.castView(view, R.id.property_order_detail_comfirm_goods_layout, "field 'confirmGoodsLayout'");
    view = finder.findRequiredView(source, R.id.property_order_detail_listview, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.property_order_detail_listview, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.property_store_order_detail_loading_layout, "field 'loadingProgressLayout'");
    target.loadingProgressLayout = finder.castView(view, R.id.property_store_order_detail_loading_layout, "field 'loadingProgressLayout'");
    view = finder.findRequiredView(source, R.id.property_order_detail_scrollview, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.property_order_detail_scrollview, "field 'scrollView'");
    // Each handler view is a required lookup just like the fields, so both click ids must exist in
    // the layout even though no field holds them.
    view = finder.findRequiredView(source, R.id.pub_rgt_img_left_layout, "method 'comebackOnClick'");
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession before
    // forwarding to the activity method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view itself, passed through unchanged to the target's handler.
        target.comebackOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.property_order_detail_comfirm_goods_btn, "method 'comfirmOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.comfirmOnClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulls all seventeen bound view fields so the target stops referencing the layout; the click
    // listeners set in bind are not removed here.
    target.titleText = null;
    target.paymentStatusImg = null;
    target.paymentStatusTxt = null;
    target.orderNumberTxt = null;
    target.usernameTxt = null;
    target.mobileTxt = null;
    target.addressTxt = null;
    target.carriageTxt = null;
    target.minFeeTxt = null;
    target.totalPrice = null;
    target.payTypeTxt = null;
    target.deliverGoodsTxt = null;
    target.buyerMsgTxt = null;
    target.confirmGoodsLayout = null;
    target.mListView = null;
    target.loadingProgressLayout = null;
    target.scrollView = null;
  }
}
