/*
 * Binds PropertyFeeDetailActivity's title, list and loading-layout fields from source, and routes
 * clicks on the left title-bar layout to comebackClick through a debouncing listener; unbind nulls
 * the three fields.
 */
package com.brivofen.fookiiapp.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;
import com.view.LoadingProgressLayout;

public class PropertyFeeDetailActivity$$ViewBinder<T extends PropertyFeeDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pub_rgt_img_center_title, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.pub_rgt_img_center_title, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.propertycost_detail_list_mylistview, "field 'myListView'");
    target.myListView = finder.castView(view, R.id.propertycost_detail_list_mylistview, "field 'myListView'");
    view = finder.findRequiredView(source, R.id.property_fee_detail_loading_layout, "field 'loadingProgressLayout'");
    target.loadingProgressLayout = finder.castView(view, R.id.property_fee_detail_loading_layout, "field 'loadingProgressLayout'");
    // The back layout gets no field, only its click handler, and comebackClick takes no arguments.
    view = finder.findRequiredView(source, R.id.pub_rgt_img_left_layout, "method 'comebackClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.comebackClick();
      }
    });
  }

  /**
   * The click listener stays on its view after unbind.
   */
  @Override
  public void unbind(T target) {
    target.titleText = null;
    target.myListView = null;
    target.loadingProgressLayout = null;
  }
}
