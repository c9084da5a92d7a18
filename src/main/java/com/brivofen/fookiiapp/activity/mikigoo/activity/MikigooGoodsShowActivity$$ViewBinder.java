/*
 * Connects the product display activity to its layout. bind looks up each view id in the given
 * source, casts the view to the type of the matching activity field and stores it there. It also
 * attaches click listeners that call the activity's handler methods. Twenty-four views are kept as
 * fields and six clicks are routed; the all_appraise view is both stored and clickable. Lookups go
 * against whatever source bind receives, so bind must run after the layout has been set, and
 * unbind later clears only the stored fields.
 */
package com.brivofen.fookiiapp.activity.mikigoo.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;

public class MikigooGoodsShowActivity$$ViewBinder<T extends com.brivofen.fookiiapp.activity.mikigoo.activity.MikigooGoodsShowActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required lookup throws if the id is absent from the source, with the description string
   * in the message, so a removed or renamed id stops binding at once rather than failing later on
   * first use.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local variable is reused for every lookup, since each view is needed only until it is
    // stored or given a listener.
    View view;
    // castView converts to the declared field type, so a layout view of a different class fails
    // here, not where the activity uses the field.
    view = (View) finder.findRequiredView(source, R.id.sell_num, "field 'sellNum'");
    target.sellNum = finder.castView(view, R.id.sell_num, "field 'sellNum'");
    view = (View) finder.findRequiredView(source, R.id.goods_name, "field 'goodsName'");
    target.goodsName = finder.castView(view, R.id.goods_name, "field 'goodsName'");
    view = (View) finder.findRequiredView(source, R.id.price, "field 'priceTv'");
    target.priceTv = finder.castView(view, R.id.price, "field 'priceTv'");
    view = (View) finder.findRequiredView(source, R.id.good_appraise, "field 'goodAppraise'");
    target.goodAppraise = finder.castView(view, R.id.good_appraise, "field 'goodAppraise'");
    view = (View) finder.findRequiredView(source, R.id.good_appraise_text, "field 'goodAppraiseText'");
    target.goodAppraiseText = finder.castView(view, R.id.good_appraise_text, "field 'goodAppraiseText'");
    view = (View) finder.findRequiredView(source, R.id.middle_appraise, "field 'middAppraise'");
    target.middAppraise = finder.castView(view, R.id.middle_appraise, "field 'middAppraise'");
    view = (View) finder.findRequiredView(source, R.id.middle_appraise_text, "field 'middAppraiseText'");
    target.middAppraiseText = finder.castView(view, R.id.middle_appraise_text, "field 'middAppraiseText'");
    view = (View) finder.findRequiredView(source, R.id.bad_appraise, "field 'badAppraise'");
    target.badAppraise = finder.castView(view, R.id.bad_appraise, "field 'badAppraise'");
    view = (View) finder.findRequiredView(source, R.id.bad_appraise_text, "field 'badAppraiseText'");
    target.badAppraiseText = finder.castView(view, R.id.bad_appraise_text, "field 'badAppraiseText'");
    // The description names both a field and a method because this single view is stored on the
    // activity and also gets a click listener below.
    view = (View) finder.findRequiredView(source, R.id.all_appraise, "field 'allAppraise' and method 'stepToAppraise'");
    target.allAppraise = finder.castView(view, R.id.all_appraise, "field 'allAppraise'");
    // ButterKnife's DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double
    // tap opens the review screen only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // target is final so the anonymous listener can call back into the activity that was
          // bound.
          target.stepToAppraise();
        }
      });
    // The time and price views for the limited-time offer are bound here; initData hides them
    // before any data arrives.
    view = (View) finder.findRequiredView(source, R.id.goods_xianshi, "field 'xiangouTimeText'");
    target.xiangouTimeText = finder.castView(view, R.id.goods_xianshi, "field 'xiangouTimeText'");
    view = (View) finder.findRequiredView(source, R.id.goods_xianshi_price, "field 'xiangouPriceText'");
    target.xiangouPriceText = finder.castView(view, R.id.goods_xianshi_price, "field 'xiangouPriceText'");
    view = (View) finder.findRequiredView(source, R.id.shoucang, "field 'addCollect'");
    target.addCollect = finder.castView(view, R.id.shoucang, "field 'addCollect'");
    view = (View) finder.findRequiredView(source, R.id.pub_rgt_img_center_title, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.pub_rgt_img_center_title, "field 'titleText'");
    view = (View) finder.findRequiredView(source, R.id.show_goods_weight_msg, "field 'goodsWeightTv'");
    target.goodsWeightTv = finder.castView(view, R.id.show_goods_weight_msg, "field 'goodsWeightTv'");
    view = (View) finder.findRequiredView(source, R.id.show_goods_address_msg, "field 'originAreaTv'");
    target.originAreaTv = finder.castView(view, R.id.show_goods_address_msg, "field 'originAreaTv'");
    view = (View) finder.findRequiredView(source, R.id.show_goods_carriage_price, "field 'carriageTv'");
    target.carriageTv = finder.castView(view, R.id.show_goods_carriage_price, "field 'carriageTv'");
    view = (View) finder.findRequiredView(source, R.id.show_goods_carriage_msg, "field 'weightMsgTv'");
    target.weightMsgTv = finder.castView(view, R.id.show_goods_carriage_msg, "field 'weightMsgTv'");
    // The banner pager, pull-to-refresh frame, scroll view and loading layout are cast to their
    // specific classes, which the activity needs for adapters, handlers and state views.
    view = (View) finder.findRequiredView(source, R.id.mikigoo_show_goods_viewpager, "field 'rollPagerView'");
    target.rollPagerView = finder.castView(view, R.id.mikigoo_show_goods_viewpager, "field 'rollPagerView'");
    view = (View) finder.findRequiredView(source, R.id.mikigoo_show_goods_ptr_framelayout, "field 'ptrFrameLayout'");
    target.ptrFrameLayout = finder.castView(view, R.id.mikigoo_show_goods_ptr_framelayout, "field 'ptrFrameLayout'");
    view = (View) finder.findRequiredView(source, R.id.mikigoo_show_goods_scrollview, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.mikigoo_show_goods_scrollview, "field 'scrollView'");
    view = (View) finder.findRequiredView(source, R.id.mikigoo_show_goods_loading_layout, "field 'loadingProgressLayout'");
    target.loadingProgressLayout = finder.castView(view, R.id.mikigoo_show_goods_loading_layout, "field 'loadingProgressLayout'");
    view = (View) finder.findRequiredView(source, R.id.mikigoo_show_goods_imgnumber, "field 'imgnumber'");
    target.imgnumber = finder.castView(view, R.id.mikigoo_show_goods_imgnumber, "field 'imgnumber'");
    view = (View) finder.findRequiredView(source, R.id.mikigoo_show_goods_framelayout, "field 'framelayout'");
    target.framelayout = finder.castView(view, R.id.mikigoo_show_goods_framelayout, "field 'framelayout'");
    // The next five views are looked up only to attach click handlers. None is stored on the
    // activity, so unbind has nothing of theirs to clear.
    view = (View) finder.findRequiredView(source, R.id.pub_rgt_img_left_layout, "method 'comebackClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.comebackClick();
        }
      });
    // buyBtnClick runs its own fast-double-click check on top of this debouncing.
    view = (View) finder.findRequiredView(source, R.id.buy, "method 'buyBtnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.buyBtnClick();
        }
      });
    view = (View) finder.findRequiredView(source, R.id.show_goods_shopping_button, "method 'stepToScart'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.stepToScart();
        }
      });
    // The add_cart view calls stepToGoodsShow, which opens the buy screen with isOnceBuy false.
    view = (View) finder.findRequiredView(source, R.id.add_cart, "method 'stepToGoodsShow'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.stepToGoodsShow();
        }
      });
    // The detail handler sends pid, which is set only in initData, so it relies on initData having
    // run.
    view = (View) finder.findRequiredView(source, R.id.goods_detail, "method 'stepToGoodsDetail'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.stepToGoodsDetail();
        }
      });
  }

  /**
   * Returns every field that bind stored to null so the activity no longer holds its views.
   * Listeners set in bind remain attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.sellNum = null;
    target.goodsName = null;
    target.priceTv = null;
    target.goodAppraise = null;
    target.goodAppraiseText = null;
    target.middAppraise = null;
    target.middAppraiseText = null;
    target.badAppraise = null;
    target.badAppraiseText = null;
    target.allAppraise = null;
    target.xiangouTimeText = null;
    target.xiangouPriceText = null;
    target.addCollect = null;
    target.titleText = null;
    target.goodsWeightTv = null;
    target.originAreaTv = null;
    target.carriageTv = null;
    target.weightMsgTv = null;
    target.rollPagerView = null;
    target.ptrFrameLayout = null;
    target.scrollView = null;
    target.loadingProgressLayout = null;
    target.imgnumber = null;
    target.framelayout = null;
  }
}
