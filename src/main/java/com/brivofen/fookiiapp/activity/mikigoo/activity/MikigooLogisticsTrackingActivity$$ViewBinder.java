/*
 * Binds the logistics tracking screen's views to its fields, wires the back button, and releases
 * those references again. bind looks up each id in the source with findRequiredView, which fails
 * with the quoted field name when the view is absent. It casts the view and stores it on the
 * target. unbind nulls the same four fields.
 */
package com.brivofen.fookiiapp.activity.mikigoo.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;
import com.view.CustomExpandableListView;
import com.view.LoadingProgressLayout;

public class MikigooLogisticsTrackingActivity$$ViewBinder<T extends com.brivofen.fookiiapp.activity.mikigoo.activity.MikigooLogisticsTrackingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_left_layout, "field 'backLayout' and method 'comebackClick'");
    target.backLayout = finder.castView(view, R.id.pub_rgt_txt_left_layout, "field 'backLayout'");
    // The back layout is both stored as a field and given a debouncing listener, so quick repeated
    // taps reach comebackClick once per debounce window.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.comebackClick();
        }
      });
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_center_title, "field 'titleTxt'");
    target.titleTxt = finder.castView(view, R.id.pub_rgt_txt_center_title, "field 'titleTxt'");
    view = finder.findRequiredView(source, R.id.logistics_tracking_exlistview, "field 'mExpandableListView'");
    target.mExpandableListView = finder.castView(view, R.id.logistics_tracking_exlistview, "field 'mExpandableListView'");
    view = finder.findRequiredView(source, R.id.mikigoo_logistics_tracking_loading_layout, "field 'loadingProgressLayout'");
    target.loadingProgressLayout = finder.castView(view, R.id.mikigoo_logistics_tracking_loading_layout, "field 'loadingProgressLayout'");
  }

  /**
   * Clears only the field references; the click listener set in bind stays on its view.
   */
  @Override public void unbind(T target) {
    target.backLayout = null;
    target.titleTxt = null;
    target.mExpandableListView = null;
    target.loadingProgressLayout = null;
  }
}
