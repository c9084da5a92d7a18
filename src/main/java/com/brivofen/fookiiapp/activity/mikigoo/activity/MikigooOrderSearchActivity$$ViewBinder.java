/*
 * Binds the search activity's views: each id is looked up in the source, cast into the matching
 * field of the target, and the clear and back views get debounced click listeners that call
 * deleteSearchKey and comebackClick. unbind nulls the four view fields. Each lookup uses
 * findRequiredView, so a missing view fails with the quoted field or method name in its message.
 */
package com.brivofen.fookiiapp.activity.mikigoo.activity;

import android.view.View;

import com.brivofen.fookiiapp.R;

public class MikigooOrderSearchActivity$$ViewBinder<T extends com.brivofen.fookiiapp.activity.mikigoo.activity.MikigooOrderSearchActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_expandable_list_view, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.main_expandable_list_view, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.zj_search_rgt_txt_edit, "field 'searchEdit'");
    target.searchEdit = finder.castView(view, R.id.zj_search_rgt_txt_edit, "field 'searchEdit'");
    // The clear view is both a field and a click target, so this single lookup's message names the
    // field and the method.
    view = finder.findRequiredView(source, R.id.zj_search_rgt_txt_delete, "field 'searchResultDelete' and method 'deleteSearchKey'");
    target.searchResultDelete = finder.castView(view, R.id.zj_search_rgt_txt_delete, "field 'searchResultDelete'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.deleteSearchKey();
        }
      });
    view = finder.findRequiredView(source, R.id.mikigoo_order_search_loading_layout, "field 'loadingProgressLayout'");
    target.loadingProgressLayout = finder.castView(view, R.id.mikigoo_order_search_loading_layout, "field 'loadingProgressLayout'");
    // The back view has no field, only a listener, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.zj_search_rgt_txt_comeback, "method 'comebackClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.comebackClick();
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.mListView = null;
    target.searchEdit = null;
    target.searchResultDelete = null;
    target.loadingProgressLayout = null;
  }
}
