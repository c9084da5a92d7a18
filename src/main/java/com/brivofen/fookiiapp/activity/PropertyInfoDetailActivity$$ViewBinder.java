/*
 * Binds the detail screen's title text, web view and loading layout to fields and wires the
 * back-arrow layout to comebackOnClick through a debounced click listener. unbind clears the three
 * fields.
 */
package com.brivofen.fookiiapp.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;
import com.view.LoadingProgressLayout;

public class PropertyInfoDetailActivity$$ViewBinder<T extends PropertyInfoDetailActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pub_rgt_img_center_title, "field 'titleTxt'");
    target.titleTxt = finder.castView(view, R.id.pub_rgt_img_center_title, "field 'titleTxt'");
    view = finder.findRequiredView(source, R.id.property_info_detail_webview, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.property_info_detail_webview, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.property_info_detail_loading_layout, "field 'loadingProgressLayout'");
    target.loadingProgressLayout = finder.castView(view, R.id.property_info_detail_loading_layout, "field 'loadingProgressLayout'");
    // The back-arrow layout is only given a click listener and no field, so unbind leaves it
    // alone.
    view = finder.findRequiredView(source, R.id.pub_rgt_img_left_layout, "method 'comebackOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.comebackOnClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.titleTxt = null;
    target.mWebView = null;
    target.loadingProgressLayout = null;
  }
}
