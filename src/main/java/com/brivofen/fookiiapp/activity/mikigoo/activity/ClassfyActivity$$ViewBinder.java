/*
 * Connects the category screen's layout to ClassfyActivity. bind stores the title, the expandable
 * category list and the loading overlay in the activity's fields, and makes the back layout call
 * comebackClick. unbind clears those three fields, and ClassfyActivity.onDestroy reaches it
 * through ButterKnife.unbind.
 */
package com.brivofen.fookiiapp.activity.mikigoo.activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;
import com.view.LoadingProgressLayout;

public class ClassfyActivity$$ViewBinder<T extends com.brivofen.fookiiapp.activity.mikigoo.activity.ClassfyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pub_rgt_img_center_title, "field 'mTitleTxt'");
    target.mTitleTxt = finder.castView(view, R.id.pub_rgt_img_center_title, "field 'mTitleTxt'");
    view = finder.findRequiredView(source, R.id.ecom_classfy_exlistview, "field 'expandableListView'");
    target.expandableListView = finder.castView(view, R.id.ecom_classfy_exlistview, "field 'expandableListView'");
    view = finder.findRequiredView(source, R.id.mikigoo_classfy_loading_layout, "field 'loadingProgressLayout'");
    target.loadingProgressLayout = finder.castView(view, R.id.mikigoo_classfy_loading_layout, "field 'loadingProgressLayout'");
    view = finder.findRequiredView(source, R.id.pub_rgt_img_left_layout, "method 'comebackClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.comebackClick();
      }
    });
  }

  /**
   * Only the three field references are cleared; the listener set on the back layout stays
   * attached to that view.
   */
  @Override public void unbind(T target) {
    target.mTitleTxt = null;
    target.expandableListView = null;
    target.loadingProgressLayout = null;
  }
}
