/*
 * Binds the door-opening record screen. It stores the list view, title text and loading layout in
 * the target and makes the back button call finishView. All four lookups are required, and unbind
 * nulls the three fields but leaves the back listener in place.
 */
package com.brivofen.fookiiapp.activity.personal;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;

public class RecordForOpenDoorsActivity$$ViewBinder<T extends com.brivofen.fookiiapp.activity.personal.RecordForOpenDoorsActivity> implements butterknife.ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.keys_list_listview, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.keys_list_listview, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.pub_rgt_img_center_title, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.pub_rgt_img_center_title, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.keys_list_loading_layout, "field 'loadingProgressLayout'");
    target.loadingProgressLayout = finder.castView(view, R.id.keys_list_loading_layout, "field 'loadingProgressLayout'");
    // The back layout only receives clicks and is not stored, so unbind has no field to clear for
    // it.
    view = finder.findRequiredView(source, R.id.pub_rgt_img_left_layout, "method 'finishView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.finishView();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mListView = null;
    target.titleText = null;
    target.loadingProgressLayout = null;
  }
}
