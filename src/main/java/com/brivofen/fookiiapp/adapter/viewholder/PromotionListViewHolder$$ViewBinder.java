/*
 * Connects the eight views of a promotion list row to the fields of PromotionListViewHolder, and
 * clears them again. bind looks up each id in source through the finder and stops with an error
 * naming the field if a view is missing. castView then checks the view against the field's type
 * before it is assigned. unbind sets the same eight fields back to null. The ids here have to
 * match the @Bind annotations on the holder.
 */
package com.brivofen.fookiiapp.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;

public class PromotionListViewHolder$$ViewBinder<T extends PromotionListViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The third argument only names the field in the error raised when this id is missing from the
    // row.
    view = finder.findRequiredView(source, R.id.specical_events_list_img, "field 'imageView'");
    target.imageView = (ImageView) finder.castView(view, R.id.specical_events_list_img, "field 'imageView'");
    // Lookups run in the holder's field order, so a missing id stops binding there and leaves the
    // later fields null.
    view = finder.findRequiredView(source, R.id.specical_events_list_title_txt, "field 'titleTxt'");
    target.titleTxt = (TextView) finder.castView(view, R.id.specical_events_list_title_txt, "field 'titleTxt'");
    view = finder.findRequiredView(source, R.id.specical_events_list_title_bottom_txt, "field 'introTxt'");
    target.introTxt = (TextView) finder.castView(view, R.id.specical_events_list_title_bottom_txt, "field 'introTxt'");
    view = finder.findRequiredView(source, R.id.specical_events_list_price_txt, "field 'priceTxt'");
    target.priceTxt = (TextView) finder.castView(view, R.id.specical_events_list_price_txt, "field 'priceTxt'");
    view = finder.findRequiredView(source, R.id.specical_events_list_sell_counts_txt, "field 'sellerCountTxt'");
    target.sellerCountTxt = (TextView) finder.castView(view, R.id.specical_events_list_sell_counts_txt, "field 'sellerCountTxt'");
    view = finder.findRequiredView(source, R.id.specical_events_list_buy_txt, "field 'buyTxt'");
    target.buyTxt = (TextView) finder.castView(view, R.id.specical_events_list_buy_txt, "field 'buyTxt'");
    view = finder.findRequiredView(source, R.id.specical_events_list_gobuy, "field 'goBuyTxt'");
    target.goBuyTxt = (TextView) finder.castView(view, R.id.specical_events_list_gobuy, "field 'goBuyTxt'");
    view = finder.findRequiredView(source, R.id.specical_events_list_shengyuTime, "field 'timeTxt'");
    target.timeTxt = (TextView) finder.castView(view, R.id.specical_events_list_shengyuTime, "field 'timeTxt'");
  }

  /**
   * Only the bound fields are cleared; the holder's view field keeps the reference set in its
   * constructor.
   */
  @Override public void unbind(T target) {
    target.imageView = null;
    target.titleTxt = null;
    target.introTxt = null;
    target.priceTxt = null;
    target.sellerCountTxt = null;
    target.buyTxt = null;
    target.goBuyTxt = null;
    target.timeTxt = null;
  }
}
