/*
 * Connects PromotionPaymentActivity to its order form. bind finds thirteen views by id and casts
 * each into the matching field: the title, delivery way, remark edit box, goods image and texts,
 * the two amount texts, three payment radio buttons and the address. Four clickable views get a
 * listener that calls the same target.onClick(View): the back layout, the pay button and the
 * reduce and increase buttons. onClick tells them apart by the view's id. unbind nulls the
 * thirteen field references.
 */
package com.brivofen.fookiiapp.activity.promotion;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;

// Generated code from Butter Knife. Do not modify!
public class PromotionPaymentActivity$$ViewBinder<T extends PromotionPaymentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing. castView casts to the field's declared type,
    // so a layout view of the wrong type fails at bind time instead of later.
    view = finder.findRequiredView(source, R.id.pub_rgt_img_center_title, "field 'titleTxt'");
    target.titleTxt = finder.castView(view, R.id.pub_rgt_img_center_title, "field 'titleTxt'");
    view = finder.findRequiredView(source, R.id.promotion_payment_order_delivery_way_txt, "field 'deliveryWayTxt'");
    target.deliveryWayTxt = finder.castView(view, R.id.promotion_payment_order_delivery_way_txt, "field 'deliveryWayTxt'");
    view = finder.findRequiredView(source, R.id.specical_events_payment_beizhu_edit, "field 'subcribeEdit'");
    target.subcribeEdit = finder.castView(view, R.id.specical_events_payment_beizhu_edit, "field 'subcribeEdit'");
    view = finder.findRequiredView(source, R.id.promotion_payment_order_goods_img, "field 'goodsImg'");
    target.goodsImg = finder.castView(view, R.id.promotion_payment_order_goods_img, "field 'goodsImg'");
    view = finder.findRequiredView(source, R.id.promotion_payment_order_goods_name_txt, "field 'goodsNameTxt'");
    target.goodsNameTxt = finder.castView(view, R.id.promotion_payment_order_goods_name_txt, "field 'goodsNameTxt'");
    view = finder.findRequiredView(source, R.id.promotion_payment_order_goods_price_txt, "field 'goodsPriceTxt'");
    target.goodsPriceTxt = finder.castView(view, R.id.promotion_payment_order_goods_price_txt, "field 'goodsPriceTxt'");
    view = finder.findRequiredView(source, R.id.promotion_payment_order_goods_count_txt, "field 'goodsCountTxt'");
    target.goodsCountTxt = finder.castView(view, R.id.promotion_payment_order_goods_count_txt, "field 'goodsCountTxt'");
    view = finder.findRequiredView(source, R.id.promotion_payment_order_amount_txt, "field 'amountTxt'");
    target.amountTxt = finder.castView(view, R.id.promotion_payment_order_amount_txt, "field 'amountTxt'");
    // The three payment options are bound as separate buttons, and getPayAway reads their checked
    // state in order 1, 2, 3.
    view = finder.findRequiredView(source, R.id.promotion_payment_order_radio_btn1, "field 'radioBtn1'");
    target.radioBtn1 = finder.castView(view, R.id.promotion_payment_order_radio_btn1, "field 'radioBtn1'");
    view = finder.findRequiredView(source, R.id.promotion_payment_order_radio_btn2, "field 'radioBtn2'");
    target.radioBtn2 = finder.castView(view, R.id.promotion_payment_order_radio_btn2, "field 'radioBtn2'");
    view = finder.findRequiredView(source, R.id.promotion_payment_order_radio_btn3, "field 'radioBtn3'");
    target.radioBtn3 = finder.castView(view, R.id.promotion_payment_order_radio_btn3, "field 'radioBtn3'");
    view = finder.findRequiredView(source, R.id.promotion_payment_order_fact_amount_txt, "field 'factAmountTxt'");
    target.factAmountTxt = finder.castView(view, R.id.promotion_payment_order_fact_amount_txt, "field 'factAmountTxt'");
    view = finder.findRequiredView(source, R.id.promotion_payment_order_address_txt, "field 'addressTxt'");
    target.addressTxt = finder.castView(view, R.id.promotion_payment_order_address_txt, "field 'addressTxt'");
    view = finder.findRequiredView(source, R.id.pub_rgt_img_left_layout, "method 'onClick'");
    // Debounced, so a second tap that comes too soon after a click is dropped and does not reach
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // The clicked view p0 is passed on so onClick can switch on its id.
        target.onClick(p0);
      }
    });
    // The pay button shares the same debounced path, so rapid repeat taps do not reach commitOrder
    // once per tap.
    view = finder.findRequiredView(source, R.id.promotion_payment_paid_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The reduce and increase buttons also route through onClick and are told apart there by id.
    view = finder.findRequiredView(source, R.id.promotion_payment_order_reduce_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.promotion_payment_order_increase_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared, and the four click listeners stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.titleTxt = null;
    target.deliveryWayTxt = null;
    target.subcribeEdit = null;
    target.goodsImg = null;
    target.goodsNameTxt = null;
    target.goodsPriceTxt = null;
    target.goodsCountTxt = null;
    target.amountTxt = null;
    target.radioBtn1 = null;
    target.radioBtn2 = null;
    target.radioBtn3 = null;
    target.factAmountTxt = null;
    target.addressTxt = null;
  }
}
