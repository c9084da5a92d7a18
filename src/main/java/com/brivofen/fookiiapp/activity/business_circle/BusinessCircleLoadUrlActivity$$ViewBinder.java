/*
 * Binds BusinessCircleLoadUrlActivity's progress bar, web view and loading layout from the view
 * hierarchy into its fields, and sends clicks on the left header layout to comebackClick. unbind
 * clears the three fields again.
 */
package com.brivofen.fookiiapp.activity.business_circle;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;

public class BusinessCircleLoadUrlActivity$$ViewBinder<T extends com.brivofen.fookiiapp.activity.business_circle.BusinessCircleLoadUrlActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the id is missing from the layout, findRequiredView fails with the quoted description, so
    // every id used here must be present.
    view = finder.findRequiredView(source, R.id.webview_progress, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.webview_progress, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.tentcent_webview, "field 'webView'");
    target.webView = finder.castView(view, R.id.tentcent_webview, "field 'webView'");
    view = finder.findRequiredView(source, R.id.property_home_page_detail_loading_layout, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.property_home_page_detail_loading_layout, "field 'loadingLayout'");
    view = finder.findRequiredView(source, R.id.pub_rgt_img_left_layout, "method 'comebackClick'");
    // The debouncing listener ignores clicks that arrive right after an accepted one, so a rapid
    // double tap calls comebackClick only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view) {
          target.comebackClick();
        }
      });
  }

  @Override public void unbind(T target) {
    target.progressBar = null;
    target.webView = null;
    target.loadingLayout = null;
  }
}
