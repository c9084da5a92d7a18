/*
 * Binds the logistics detail screen's views into the activity. bind looks up each required view by
 * id in source and casts it into the matching field of target. It also gives the back layout a
 * click listener that calls comebackClick. unbind clears the same four fields.
 */
package com.brivofen.fookiiapp.activity.mikigoo.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;
import com.view.CustomListView;
import com.view.LoadingProgressLayout;

public class MikigooGoodsLogisticsdetailsActivity$$ViewBinder<T extends MikigooGoodsLogisticsdetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both a field and a method because this one view fills backLayout and
    // also carries the back click; ButterKnife puts this text in the error it raises when the id
    // is absent.
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_left_layout, "field 'backLayout' and method 'comebackClick'");
    target.backLayout = finder.castView(view, R.id.pub_rgt_txt_left_layout, "field 'backLayout'");
    // ButterKnife's debouncing listener ignores rapid repeat taps, so a double tap asks the
    // activity to finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.comebackClick();
      }
    });
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_center_title, "field 'titleTxt'");
    target.titleTxt = finder.castView(view, R.id.pub_rgt_txt_center_title, "field 'titleTxt'");
    view = finder.findRequiredView(source, R.id.logistics_tracking_listview, "field 'listView'");
    target.listView = finder.castView(view, R.id.logistics_tracking_listview, "field 'listView'");
    view = finder.findRequiredView(source, R.id.logistics_tracking_detail_loading_layout, "field 'loadingProgressLayout'");
    target.loadingProgressLayout = finder.castView(view, R.id.logistics_tracking_detail_loading_layout, "field 'loadingProgressLayout'");
  }

  /**
   * Only the field references are cleared; the click listener stays attached to the view itself.
   */
  @Override public void unbind(T target) {
    target.backLayout = null;
    target.titleTxt = null;
    target.listView = null;
    target.loadingProgressLayout = null;
  }
}
