/*
 * Connects ScanResultActivity's back layout, title, result text and loading layout fields to the
 * layout, and sends back-layout taps to clickComebackBtn through a debouncing listener. The back
 * layout is both stored and given the listener from one lookup. unbind nulls all four fields
 * without removing that listener.
 */
package com.brivofen.fookiiapp.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;

public class ScanResultActivity$$ViewBinder<T extends ScanResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pub_rgt_img_left_layout, "field 'comebackLayout' and method 'clickComebackBtn'");
    target.comebackLayout = finder.castView(view, R.id.pub_rgt_img_left_layout, "field 'comebackLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickComebackBtn();
      }
    });
    view = finder.findRequiredView(source, R.id.pub_rgt_img_center_title, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.pub_rgt_img_center_title, "field 'titleText'");
    // Like every lookup here, a missing id or a view of the wrong type makes bind throw, naming
    // the field in the message.
    view = finder.findRequiredView(source, R.id.person_scan_result_msg, "field 'contentTv'");
    target.contentTv = finder.castView(view, R.id.person_scan_result_msg, "field 'contentTv'");
    view = finder.findRequiredView(source, R.id.scaner_detail_loading_layout, "field 'loadingProgressLayout'");
    target.loadingProgressLayout = finder.castView(view, R.id.scaner_detail_loading_layout, "field 'loadingProgressLayout'");
  }

  @Override public void unbind(T target) {
    target.comebackLayout = null;
    target.titleText = null;
    target.contentTv = null;
    target.loadingProgressLayout = null;
  }
}
