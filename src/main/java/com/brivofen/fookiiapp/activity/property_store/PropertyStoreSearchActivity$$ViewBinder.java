/*
 * Looks up four required views by ID and stores them, cast, in the matching fields of
 * PropertyStoreSearchActivity. It also attaches debounced click listeners: the left title-bar area
 * calls comebackBtnClick and the pay button calls commitOrderBtnClick. unbind releases only the
 * stored view fields.
 */
package com.brivofen.fookiiapp.activity.property_store;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;
import com.view.LoadingProgressLayout;

public class PropertyStoreSearchActivity$$ViewBinder<T extends com.brivofen.fookiiapp.activity.property_store.PropertyStoreSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup fails when the ID is absent from the inflated layout; the quoted text
    // only names the field or method in that failure message.
    view = finder.findRequiredView(source, R.id.gridview, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.gridview, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.total_price, "field 'totalPriceText'");
    target.totalPriceText = finder.castView(view, R.id.total_price, "field 'totalPriceText'");
    view = finder.findRequiredView(source, R.id.pub_rgt_img_center_title, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.pub_rgt_img_center_title, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.property_store_search_loading_layout, "field 'loadingProgressLayout'");
    target.loadingProgressLayout = finder.castView(view, R.id.property_store_search_loading_layout, "field 'loadingProgressLayout'");
    view = finder.findRequiredView(source, R.id.pub_rgt_img_left_layout, "method 'comebackBtnClick'");
    // DebouncingOnClickListener suppresses rapid repeat clicks and forwards the accepted one to
    // doClick, which here leads to comebackBtnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.comebackBtnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.goto_pay, "method 'commitOrderBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.commitOrderBtnClick();
      }
    });
  }

  /**
   * Only the four view fields are cleared; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.gridView = null;
    target.totalPriceText = null;
    target.titleText = null;
    target.loadingProgressLayout = null;
  }
}
