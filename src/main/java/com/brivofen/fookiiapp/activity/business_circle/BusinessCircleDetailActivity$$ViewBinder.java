/*
 * Binds the business detail screen's views and click handlers to the activity. bind looks up each
 * required view by id, casts it into the matching package-visible field and attaches debouncing
 * click listeners that call comebackClick, clickMobile and stepToAddressMap. unbind sets the ten
 * fields back to null but leaves the click listeners on the views.
 */
package com.brivofen.fookiiapp.activity.business_circle;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;
import com.view.LoadingProgressLayout;

public class BusinessCircleDetailActivity$$ViewBinder<T extends BusinessCircleDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup in turn.
    View view;
    // findRequiredView fails with an error naming the description text if the layout lacks this
    // id, so a missing view shows up at bind time rather than as a later null.
    view = finder.findRequiredView(source, R.id.business_detail_img, "field 'businessDetailImg'");
    target.businessDetailImg = finder.castView(view, R.id.business_detail_img, "field 'businessDetailImg'");
    view = finder.findRequiredView(source, R.id.business_detail_name, "field 'businessDetailNameTxt'");
    target.businessDetailNameTxt = finder.castView(view, R.id.business_detail_name, "field 'businessDetailNameTxt'");
    view = finder.findRequiredView(source, R.id.business_detail_tel, "field 'businessDetailTelTxt'");
    target.businessDetailTelTxt = finder.castView(view, R.id.business_detail_tel, "field 'businessDetailTelTxt'");
    view = finder.findRequiredView(source, R.id.business_detail_address, "field 'businessDetailAddressTxt'");
    target.businessDetailAddressTxt = finder.castView(view, R.id.business_detail_address, "field 'businessDetailAddressTxt'");
    view = finder.findRequiredView(source, R.id.business_detail_time, "field 'businessDetailTimeTxt'");
    target.businessDetailTimeTxt = finder.castView(view, R.id.business_detail_time, "field 'businessDetailTimeTxt'");
    view = finder.findRequiredView(source, R.id.business_detail_product, "field 'businessDetailProductTxt'");
    target.businessDetailProductTxt = finder.castView(view, R.id.business_detail_product, "field 'businessDetailProductTxt'");
    // This view supplies both a field and a click handler, so the description names both.
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_left_layout, "field 'comebackLayout' and method 'comebackClick'");
    target.comebackLayout = finder.castView(view, R.id.pub_rgt_txt_left_layout, "field 'comebackLayout'");
    // The debouncing listener ignores a repeat tap that arrives before the previous one has been
    // handled, so a fast double tap runs comebackClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.comebackClick();
      }
    });
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_center_title, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.pub_rgt_txt_center_title, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.business_detail_webview, "field 'webView'");
    target.webView = finder.castView(view, R.id.business_detail_webview, "field 'webView'");
    view = finder.findRequiredView(source, R.id.business_circle_detail_loading_layout, "field 'loadingProgressLayout'");
    target.loadingProgressLayout = finder.castView(view, R.id.business_circle_detail_loading_layout, "field 'loadingProgressLayout'");
    // Only a click handler is bound here; the call view is not kept in any field.
    view = finder.findRequiredView(source, R.id.business_detail_call, "method 'clickMobile'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickMobile();
      }
    });
    // Same pattern: the address button is only wired to stepToAddressMap and not stored.
    view = finder.findRequiredView(source, R.id.business_detail_see_address, "method 'stepToAddressMap'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.stepToAddressMap();
      }
    });
  }

  /**
   * Runs from the activity's onDestroy after the WebView has been torn down there.
   */
  @Override public void unbind(T target) {
    target.businessDetailImg = null;
    target.businessDetailNameTxt = null;
    target.businessDetailTelTxt = null;
    target.businessDetailAddressTxt = null;
    target.businessDetailTimeTxt = null;
    target.businessDetailProductTxt = null;
    target.comebackLayout = null;
    target.titleText = null;
    // The activity's onDestroy may already have set this to null; setting it again is harmless.
    target.webView = null;
    target.loadingProgressLayout = null;
  }
}
