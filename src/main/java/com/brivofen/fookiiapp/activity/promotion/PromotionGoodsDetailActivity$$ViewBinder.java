/*
 * Wires the promotion goods detail layout to its activity. bind resolves sixteen views by id from
 * the source and casts each into the activity field named in its description. It then attaches
 * debounced click listeners to four more views; these call the activity's handlers for back,
 * contact, pay and seller info. Lookups run in sequence, and the first missing id stops the bind
 * with an error naming the field or method. unbind nulls the sixteen fields and leaves the
 * listeners in place. The target's fields and handlers are package-private, so this class has to
 * stay in the activity's package.
 */
package com.brivofen.fookiiapp.activity.promotion;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;
import com.view.LoadingProgressLayout;

public class PromotionGoodsDetailActivity$$ViewBinder<T extends PromotionGoodsDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This is the same title-bar id that the order list screen binds as titleText, and it must
    // also be present in this layout.
    view = finder.findRequiredView(source, R.id.pub_rgt_img_center_title, "field 'titlebarTxt'");
    target.titlebarTxt = finder.castView(view, R.id.pub_rgt_img_center_title, "field 'titlebarTxt'");
    // castView casts to the field's type, so the view with this id must be a LoadingProgressLayout
    // or the bind fails.
    view = finder.findRequiredView(source, R.id.specical_events_detail_loading_layout, "field 'loadingProgressLayout'");
    target.loadingProgressLayout = finder.castView(view, R.id.specical_events_detail_loading_layout, "field 'loadingProgressLayout'");
    view = finder.findRequiredView(source, R.id.promotion_goods_seller_detail_img, "field 'sellerDetailImg'");
    target.sellerDetailImg = finder.castView(view, R.id.promotion_goods_seller_detail_img, "field 'sellerDetailImg'");
    view = finder.findRequiredView(source, R.id.promotion_goods_seller_owner_name_txt, "field 'ownerNameTxt'");
    target.ownerNameTxt = finder.castView(view, R.id.promotion_goods_seller_owner_name_txt, "field 'ownerNameTxt'");
    view = finder.findRequiredView(source, R.id.promotion_goods_seller_idetity_name_txt, "field 'idetityNameTxt'");
    target.idetityNameTxt = finder.castView(view, R.id.promotion_goods_seller_idetity_name_txt, "field 'idetityNameTxt'");
    view = finder.findRequiredView(source, R.id.promotion_goods_seller_address_txt, "field 'addressTxt'");
    target.addressTxt = finder.castView(view, R.id.promotion_goods_seller_address_txt, "field 'addressTxt'");
    view = finder.findRequiredView(source, R.id.promotion_goods_detail_big_img, "field 'detailBigImg'");
    target.detailBigImg = finder.castView(view, R.id.promotion_goods_detail_big_img, "field 'detailBigImg'");
    view = finder.findRequiredView(source, R.id.promotion_goods_detail_seller_time_txt, "field 'sellerTimeTxt'");
    target.sellerTimeTxt = finder.castView(view, R.id.promotion_goods_detail_seller_time_txt, "field 'sellerTimeTxt'");
    view = finder.findRequiredView(source, R.id.promotion_goods_detail_content_title_txt, "field 'contentTitleTxt'");
    target.contentTitleTxt = finder.castView(view, R.id.promotion_goods_detail_content_title_txt, "field 'contentTitleTxt'");
    view = finder.findRequiredView(source, R.id.promotion_goods_detail_content_tips_txt, "field 'contentTipsTxt'");
    target.contentTipsTxt = finder.castView(view, R.id.promotion_goods_detail_content_tips_txt, "field 'contentTipsTxt'");
    // This WebView later receives the goods HTML through showGoodsDetail.
    view = finder.findRequiredView(source, R.id.promotion_goods_detail_content_webview, "field 'contentWebview'");
    target.contentWebview = finder.castView(view, R.id.promotion_goods_detail_content_webview, "field 'contentWebview'");
    view = finder.findRequiredView(source, R.id.promotion_goods_detail_small_img, "field 'smallGoodsImg'");
    target.smallGoodsImg = finder.castView(view, R.id.promotion_goods_detail_small_img, "field 'smallGoodsImg'");
    view = finder.findRequiredView(source, R.id.promotion_goods_detail_small_title_txt, "field 'smallTitleTxt'");
    target.smallTitleTxt = finder.castView(view, R.id.promotion_goods_detail_small_title_txt, "field 'smallTitleTxt'");
    view = finder.findRequiredView(source, R.id.promotion_goods_detail_small_price_txt, "field 'smallPriceTxt'");
    target.smallPriceTxt = finder.castView(view, R.id.promotion_goods_detail_small_price_txt, "field 'smallPriceTxt'");
    view = finder.findRequiredView(source, R.id.promotion_goods_detail_small_seller_count_txt, "field 'smallSellerCountTxt'");
    target.smallSellerCountTxt = finder.castView(view, R.id.promotion_goods_detail_small_seller_count_txt, "field 'smallSellerCountTxt'");
    // The colour of this stock label is set by setSmallSellerNum from its text.
    view = finder.findRequiredView(source, R.id.promotion_goods_detail_small_seller_kucun_txt, "field 'smallSellerKucunTxt'");
    target.smallSellerKucunTxt = finder.castView(view, R.id.promotion_goods_detail_small_seller_kucun_txt, "field 'smallSellerKucunTxt'");
    // From here on only click handlers are attached, and the activity keeps no field for these
    // four views.
    view = finder.findRequiredView(source, R.id.pub_rgt_img_left_layout, "method 'clickComebackBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickComebackBtn();
      }
    });
    view = finder.findRequiredView(source, R.id.promotion_goods_detail_contact_btn, "method 'clickContactBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickContactBtn();
      }
    });
    // The pay button calls clickPaidBtn, which passes the tap to actionForVisitor in the base
    // activity rather than starting payment itself.
    view = finder.findRequiredView(source, R.id.promotion_goods_detail_pay_btn, "method 'clickPaidBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickPaidBtn();
      }
    });
    view = finder.findRequiredView(source, R.id.promotion_goods_seller_detail_layout, "method 'clickSellerInfoLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickSellerInfoLayout();
      }
    });
  }

  /**
   * Nulls only the sixteen fields assigned above, in the same order, so any field added to bind
   * needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.titlebarTxt = null;
    target.loadingProgressLayout = null;
    target.sellerDetailImg = null;
    target.ownerNameTxt = null;
    target.idetityNameTxt = null;
    target.addressTxt = null;
    target.detailBigImg = null;
    target.sellerTimeTxt = null;
    target.contentTitleTxt = null;
    target.contentTipsTxt = null;
    target.contentWebview = null;
    target.smallGoodsImg = null;
    target.smallTitleTxt = null;
    target.smallPriceTxt = null;
    target.smallSellerCountTxt = null;
    target.smallSellerKucunTxt = null;
  }
}
