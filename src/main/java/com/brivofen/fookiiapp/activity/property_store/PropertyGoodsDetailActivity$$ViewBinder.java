/*
 * Wires the goods-detail screen's views to PropertyGoodsDetailActivity through ButterKnife. bind
 * looks up each view by resource id inside source, casts it to the type of the matching activity
 * field and assigns it, and attaches click handlers that forward to the activity's quantity,
 * submit and back methods. unbind clears the same fields afterwards. The activity reads these
 * fields from initData onward, so bind must run before any of them is touched.
 */
package com.brivofen.fookiiapp.activity.property_store;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;

/**
 * Works with any subclass of the detail activity, because the type parameter only needs to expose
 * the package-visible fields and click methods named here.
 */
public class PropertyGoodsDetailActivity$$ViewBinder<T extends com.brivofen.fookiiapp.activity.property_store.PropertyGoodsDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Looks up each view and assigns it in turn, so a layout that lacks any of these ids stops
   * binding at that view, and the fields after it stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception that carries the quoted description when the id is
    // absent. castView checks the view against the field's declared type, using the same text in
    // its message.
    view = finder.findRequiredView(source, R.id.pub_rgt_img_center_title, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.pub_rgt_img_center_title, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.property_goods_detail_name, "field 'goodsNameTxt'");
    target.goodsNameTxt = finder.castView(view, R.id.property_goods_detail_name, "field 'goodsNameTxt'");
    view = finder.findRequiredView(source, R.id.property_goods_detail_current_price, "field 'goodsCurrPriceTxt'");
    target.goodsCurrPriceTxt = finder.castView(view, R.id.property_goods_detail_current_price, "field 'goodsCurrPriceTxt'");
    view = finder.findRequiredView(source, R.id.property_goods_detail_prev_price, "field 'goodsPrevPriceTxt'");
    target.goodsPrevPriceTxt = finder.castView(view, R.id.property_goods_detail_prev_price, "field 'goodsPrevPriceTxt'");
    view = finder.findRequiredView(source, R.id.property_goods_detail_storage_count, "field 'storageTxt'");
    target.storageTxt = finder.castView(view, R.id.property_goods_detail_storage_count, "field 'storageTxt'");
    view = finder.findRequiredView(source, R.id.property_goods_detail_count, "field 'buyNumTxt'");
    target.buyNumTxt = finder.castView(view, R.id.property_goods_detail_count, "field 'buyNumTxt'");
    view = finder.findRequiredView(source, R.id.property_goods_detail_increace_button, "field 'increaceNumBtn' and method 'increaceBtnClick'");
    target.increaceNumBtn = finder.castView(view, R.id.property_goods_detail_increace_button, "field 'increaceNumBtn'");
    // The debouncing listener drops a second click that arrives before the first has been handled.
    // A fast double tap therefore raises the purchase count only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.increaceBtnClick();
        }
      });
    view = finder.findRequiredView(source, R.id.property_goods_detail_submit_button, "field 'submitGoodsBtn' and method 'submitBtnClick'");
    target.submitGoodsBtn = finder.castView(view, R.id.property_goods_detail_submit_button, "field 'submitGoodsBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.submitBtnClick();
        }
      });
    view = finder.findRequiredView(source, R.id.property_goods_detail_relativelayout, "field 'goodsDetailLayout'");
    target.goodsDetailLayout = finder.castView(view, R.id.property_goods_detail_relativelayout, "field 'goodsDetailLayout'");
    view = finder.findRequiredView(source, R.id.property_goods_detail_num_layout, "field 'goodsNumLayout'");
    target.goodsNumLayout = finder.castView(view, R.id.property_goods_detail_num_layout, "field 'goodsNumLayout'");
    view = finder.findRequiredView(source, R.id.property_goods_detail_webView, "field 'goodsWebView'");
    target.goodsWebView = finder.castView(view, R.id.property_goods_detail_webView, "field 'goodsWebView'");
    view = finder.findRequiredView(source, R.id.property_goods_detail_prompt_log, "field 'promotionLogImage'");
    target.promotionLogImage = finder.castView(view, R.id.property_goods_detail_prompt_log, "field 'promotionLogImage'");
    view = finder.findRequiredView(source, R.id.property_goods_detail_viewpager, "field 'rollPagerView'");
    target.rollPagerView = finder.castView(view, R.id.property_goods_detail_viewpager, "field 'rollPagerView'");
    view = finder.findRequiredView(source, R.id.property_store_goods_detail_loading_layout, "field 'loadingProgressLayout'");
    target.loadingProgressLayout = finder.castView(view, R.id.property_store_goods_detail_loading_layout, "field 'loadingProgressLayout'");
    view = finder.findRequiredView(source, R.id.property_store_goods_detail_banner_layout, "field 'bannerLayout'");
    target.bannerLayout = finder.castView(view, R.id.property_store_goods_detail_banner_layout, "field 'bannerLayout'");
    // The back area and the reduce button get only a listener and no field. For this reason unbind
    // has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.pub_rgt_img_left_layout, "method 'comebackClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.comebackClick();
        }
      });
    view = finder.findRequiredView(source, R.id.property_goods_detail_reduce_button, "method 'reduceNumClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.reduceNumClick();
        }
      });
  }

  /**
   * Nulls only the fields that bind assigned. The click listeners stay attached to their views,
   * which still hold the target through the anonymous classes.
   */
  @Override public void unbind(T target) {
    target.titleText = null;
    target.goodsNameTxt = null;
    target.goodsCurrPriceTxt = null;
    target.goodsPrevPriceTxt = null;
    target.storageTxt = null;
    target.buyNumTxt = null;
    target.increaceNumBtn = null;
    target.submitGoodsBtn = null;
    target.goodsDetailLayout = null;
    target.goodsNumLayout = null;
    target.goodsWebView = null;
    target.promotionLogImage = null;
    target.rollPagerView = null;
    target.loadingProgressLayout = null;
    target.bannerLayout = null;
  }
}
