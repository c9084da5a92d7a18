/*
 * Connects the sixteen views of a promotion order row to the fields of
 * PromotionOrderListViewHolder, and clears them again. bind looks up each id in source through the
 * finder, which raises an error naming the field when an id is absent. castView checks the type
 * before the view is assigned to the target. unbind nulls all sixteen fields. The pairs follow the
 * holder's field order and have to match its @Bind annotations.
 */
package com.brivofen.fookiiapp.adapter.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;

public class PromotionOrderListViewHolder$$ViewBinder<T extends PromotionOrderListViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name appears only in the error raised when this id is not found in the row.
    view = finder.findRequiredView(source, R.id.promotion_order_list_item_sn_txt, "field 'orderSnTxt'");
    target.orderSnTxt = (TextView) finder.castView(view, R.id.promotion_order_list_item_sn_txt, "field 'orderSnTxt'");
    // If any lookup fails, the fields after it stay unassigned, because binding stops at the first
    // missing view.
    view = finder.findRequiredView(source, R.id.promotion_order_list_item_statu_txt, "field 'orderStatuTxt'");
    target.orderStatuTxt = (TextView) finder.castView(view, R.id.promotion_order_list_item_statu_txt, "field 'orderStatuTxt'");
    view = finder.findRequiredView(source, R.id.promotion_order_list_item_activity_name_txt, "field 'orderActivityNameTxt'");
    target.orderActivityNameTxt = (TextView) finder.castView(view, R.id.promotion_order_list_item_activity_name_txt, "field 'orderActivityNameTxt'");
    view = finder.findRequiredView(source, R.id.promotion_order_list_item_pay_way_txt, "field 'orderPayWayTxt'");
    target.orderPayWayTxt = (TextView) finder.castView(view, R.id.promotion_order_list_item_pay_way_txt, "field 'orderPayWayTxt'");
    view = finder.findRequiredView(source, R.id.promotion_order_list_item_need_paid_txt, "field 'orderNeedPaidTxt'");
    target.orderNeedPaidTxt = (TextView) finder.castView(view, R.id.promotion_order_list_item_need_paid_txt, "field 'orderNeedPaidTxt'");
    view = finder.findRequiredView(source, R.id.promotion_order_list_item_fact_paid_txt, "field 'orderFactPaidTxt'");
    target.orderFactPaidTxt = (TextView) finder.castView(view, R.id.promotion_order_list_item_fact_paid_txt, "field 'orderFactPaidTxt'");
    view = finder.findRequiredView(source, R.id.promotion_order_list_item_pay_btn, "field 'orderPayBtn'");
    // The pay view is cast to Button, so a layout that places another widget type at this id makes
    // castView fail.
    target.orderPayBtn = (Button) finder.castView(view, R.id.promotion_order_list_item_pay_btn, "field 'orderPayBtn'");
    view = finder.findRequiredView(source, R.id.promotion_order_list_item_time_txt, "field 'orderTimeTxt'");
    target.orderTimeTxt = (TextView) finder.castView(view, R.id.promotion_order_list_item_time_txt, "field 'orderTimeTxt'");
    view = finder.findRequiredView(source, R.id.promotion_order_list_item_join_way_txt, "field 'orderJoinWayTxt'");
    target.orderJoinWayTxt = (TextView) finder.castView(view, R.id.promotion_order_list_item_join_way_txt, "field 'orderJoinWayTxt'");
    view = finder.findRequiredView(source, R.id.promotion_order_list_item_owner_name_txt, "field 'orderOwnerNameTxt'");
    target.orderOwnerNameTxt = (TextView) finder.castView(view, R.id.promotion_order_list_item_owner_name_txt, "field 'orderOwnerNameTxt'");
    // This id lacks the "_item_" part of its neighbours' names, but it still has to match the
    // @Bind id on orderOwnerMobileTxt.
    view = finder.findRequiredView(source, R.id.promotion_order_list_owner_mobile_txt, "field 'orderOwnerMobileTxt'");
    target.orderOwnerMobileTxt = (TextView) finder.castView(view, R.id.promotion_order_list_owner_mobile_txt, "field 'orderOwnerMobileTxt'");
    view = finder.findRequiredView(source, R.id.promotion_order_list_item_goods_img, "field 'goodsImg'");
    target.goodsImg = (ImageView) finder.castView(view, R.id.promotion_order_list_item_goods_img, "field 'goodsImg'");
    view = finder.findRequiredView(source, R.id.promotion_order_list_item_goods_name_txt, "field 'goodsNameTxt'");
    target.goodsNameTxt = (TextView) finder.castView(view, R.id.promotion_order_list_item_goods_name_txt, "field 'goodsNameTxt'");
    view = finder.findRequiredView(source, R.id.promotion_order_list_item_goods_price_txt, "field 'priceTxt'");
    target.priceTxt = (TextView) finder.castView(view, R.id.promotion_order_list_item_goods_price_txt, "field 'priceTxt'");
    // lineView is declared as a plain View, so it is assigned without a castView check.
    view = finder.findRequiredView(source, R.id.promotion_order_list_divide_line, "field 'lineView'");
    target.lineView = view;
    view = finder.findRequiredView(source, R.id.promotion_order_list_owner_order_msg_txt, "field 'ordermsgTxt'");
    target.ordermsgTxt = (TextView) finder.castView(view, R.id.promotion_order_list_owner_order_msg_txt, "field 'ordermsgTxt'");
  }

  /**
   * unbind must clear the same fields that bind sets, so a field added to the holder needs a line
   * in both methods.
   */
  @Override public void unbind(T target) {
    target.orderSnTxt = null;
    target.orderStatuTxt = null;
    target.orderActivityNameTxt = null;
    target.orderPayWayTxt = null;
    target.orderNeedPaidTxt = null;
    target.orderFactPaidTxt = null;
    target.orderPayBtn = null;
    target.orderTimeTxt = null;
    target.orderJoinWayTxt = null;
    target.orderOwnerNameTxt = null;
    target.orderOwnerMobileTxt = null;
    target.goodsImg = null;
    target.goodsNameTxt = null;
    target.priceTxt = null;
    target.lineView = null;
    target.ordermsgTxt = null;
  }
}
