/*
 * Binds PromotionOrderFragment's loading layout and list view by id within the source view, and
 * unbind clears both fields; ButterKnife.unbind in the fragment's onDestroyView reaches unbind.
 */
package com.brivofen.fookiiapp.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;

public class PromotionOrderFragment$$ViewBinder<T extends PromotionOrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both lookups are required, so the layout must contain these two ids.
    view = finder.findRequiredView(source, R.id.promotion_order_list_loadinglayout, "field 'loadingProgressLayout'");
    target.loadingProgressLayout = finder.castView(view, R.id.promotion_order_list_loadinglayout, "field 'loadingProgressLayout'");
    view = finder.findRequiredView(source, R.id.promotion_order_list_listview, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.promotion_order_list_listview, "field 'mListView'");
  }

  @Override public void unbind(T target) {
    target.loadingProgressLayout = null;
    target.mListView = null;
  }
}
