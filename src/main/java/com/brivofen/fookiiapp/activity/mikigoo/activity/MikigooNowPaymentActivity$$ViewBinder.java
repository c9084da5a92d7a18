/*
 * Binds the pay-now screen's eleven text views and its loading layout to fields, and wires the
 * back and submit buttons to methods. bind finds each required view by id, casts it and stores it
 * on the target. findRequiredView fails with the quoted field or method name when an id is missing
 * from the layout. unbind nulls the twelve field references again.
 */
package com.brivofen.fookiiapp.activity.mikigoo.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;
import com.view.LoadingProgressLayout;

public class MikigooNowPaymentActivity$$ViewBinder<T extends com.brivofen.fookiiapp.activity.mikigoo.activity.MikigooNowPaymentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.settlement_name_text, "field 'nameText'");
    target.nameText = finder.castView(view, R.id.settlement_name_text, "field 'nameText'");
    view = finder.findRequiredView(source, R.id.settlement_mobile_text, "field 'mobileText'");
    target.mobileText = finder.castView(view, R.id.settlement_mobile_text, "field 'mobileText'");
    view = finder.findRequiredView(source, R.id.settlement_telphone_text, "field 'telText'");
    target.telText = finder.castView(view, R.id.settlement_telphone_text, "field 'telText'");
    view = finder.findRequiredView(source, R.id.pub_rgt_img_center_title, "field 'titleTxt'");
    target.titleTxt = finder.castView(view, R.id.pub_rgt_img_center_title, "field 'titleTxt'");
    view = finder.findRequiredView(source, R.id.settlement_address_text, "field 'addressText'");
    target.addressText = finder.castView(view, R.id.settlement_address_text, "field 'addressText'");
    view = finder.findRequiredView(source, R.id.settlement_zipid_text, "field 'zipidText'");
    target.zipidText = finder.castView(view, R.id.settlement_zipid_text, "field 'zipidText'");
    view = finder.findRequiredView(source, R.id.send_goods_time, "field 'sendGoodsTime'");
    target.sendGoodsTime = finder.castView(view, R.id.send_goods_time, "field 'sendGoodsTime'");
    view = finder.findRequiredView(source, R.id.total_price, "field 'totalPrice'");
    target.totalPrice = finder.castView(view, R.id.total_price, "field 'totalPrice'");
    view = finder.findRequiredView(source, R.id.settlement_pay_money_text, "field 'payMoney'");
    target.payMoney = finder.castView(view, R.id.settlement_pay_money_text, "field 'payMoney'");
    view = finder.findRequiredView(source, R.id.pay_type, "field 'payType'");
    target.payType = finder.castView(view, R.id.pay_type, "field 'payType'");
    view = finder.findRequiredView(source, R.id.now_pay_ordermsg, "field 'orderMsg'");
    target.orderMsg = finder.castView(view, R.id.now_pay_ordermsg, "field 'orderMsg'");
    view = finder.findRequiredView(source, R.id.mikigoo_now_payment_loading_layout, "field 'loadingProgressLayout'");
    target.loadingProgressLayout = finder.castView(view, R.id.mikigoo_now_payment_loading_layout, "field 'loadingProgressLayout'");
    // The back layout is looked up only to attach a listener; it has no field on the target, so
    // the description names just the method.
    view = finder.findRequiredView(source, R.id.pub_rgt_img_left_layout, "method 'comebackClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        // DebouncingOnClickListener drops clicks that arrive within its debounce window, so one
        // tap calls comebackClick once.
        @Override public void doClick(View p0) {
          target.comebackClick();
        }
      });
    // The submit button likewise gets only a debounced listener; commitBtnClick adds its own
    // fast-double-click check on top of this.
    view = finder.findRequiredView(source, R.id.settlement_commit_button, "method 'commitBtnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.commitBtnClick();
        }
      });
  }

  /**
   * Nulls only the twelve fields; the two click listeners set in bind stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.nameText = null;
    target.mobileText = null;
    target.telText = null;
    target.titleTxt = null;
    target.addressText = null;
    target.zipidText = null;
    target.sendGoodsTime = null;
    target.totalPrice = null;
    target.payMoney = null;
    target.payType = null;
    target.orderMsg = null;
    target.loadingProgressLayout = null;
  }
}
