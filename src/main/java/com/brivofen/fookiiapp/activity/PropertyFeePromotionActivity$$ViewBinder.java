/*
 * Binds the promotion screen's web view: bind finds the required view by id, casts it to the
 * Tencent WebView type and stores it in the target's mWebView field, and unbind sets that field
 * back to null.
 */
package com.brivofen.fookiiapp.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.brivofen.fookiiapp.R;
import com.tencent.smtt.sdk.WebView;

public class PropertyFeePromotionActivity$$ViewBinder<T extends PropertyFeePromotionActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.zj_property_fee_promotion_webview, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.zj_property_fee_promotion_webview, "field 'mWebView'");
  }

  @Override public void unbind(T target) {
    target.mWebView = null;
  }
}
