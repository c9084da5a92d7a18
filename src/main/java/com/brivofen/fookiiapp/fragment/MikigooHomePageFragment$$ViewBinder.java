/*
 * Wires the home-page fragment to its inflated layout. bind looks up each view id in source,
 * stores the cast view in the matching target field and attaches click or item-click listeners
 * that forward to the fragment's handler methods. unbind clears the same fields again. bind must
 * run before any of these fields is used, and after unbind they are null.
 */
package com.brivofen.fookiiapp.fragment;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;

/**
 * The type parameter lets one binder serve the fragment or a subclass of it. Target's fields and
 * handlers are reached directly, so they cannot be private.
 */
public class MikigooHomePageFragment$$ViewBinder<T extends com.brivofen.fookiiapp.fragment.MikigooHomePageFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from source, so a
    // layout lacking any of these ids stops binding at that point instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.pub_main_search_result_key_edit, "field 'searchEdit'");
    target.searchEdit = finder.castView(view, R.id.pub_main_search_result_key_edit, "field 'searchEdit'");
    // One lookup serves both the field and the click handler, so the listener sits on the same
    // view object that is stored in searchDel.
    view = finder.findRequiredView(source, R.id.pub_main_search_result_delete_image, "field 'searchDel' and method 'deleteKeyOnClick'");
    target.searchDel = finder.castView(view, R.id.pub_main_search_result_delete_image, "field 'searchDel'");
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a fast
    // double tap reaches deleteKeyOnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.deleteKeyOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_page_remen_layout, "field 'remenLayout'");
    target.remenLayout = finder.castView(view, R.id.main_page_remen_layout, "field 'remenLayout'");
    // The view is cast to AdapterView for the item listener, so the element behind this id must be
    // an AdapterView subclass. reMenItemClick receives the parent, row view, position and id
    // unchanged.
    view = finder.findRequiredView(source, R.id.main_page_remen_grid, "field 'remenGrid' and method 'reMenItemClick'");
    target.remenGrid = finder.castView(view, R.id.main_page_remen_grid, "field 'remenGrid'");
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.reMenItemClick(p0, p1, p2, p3);
      }
    });
    // Same pattern as the hot grid, with item clicks going to xianGouItemClick.
    view = finder.findRequiredView(source, R.id.main_page_xiaogou_grid, "field 'xiangouGrid' and method 'xianGouItemClick'");
    target.xiangouGrid = finder.castView(view, R.id.main_page_xiaogou_grid, "field 'xiangouGrid'");
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.xianGouItemClick(p0, p1, p2, p3);
      }
    });
    view = finder.findRequiredView(source, R.id.main_page_xiangou_layout, "field 'xiangouLayout'");
    target.xiangouLayout = finder.castView(view, R.id.main_page_xiangou_layout, "field 'xiangouLayout'");
    view = finder.findRequiredView(source, R.id.main_page_time02, "field 'time02Tv'");
    target.time02Tv = finder.castView(view, R.id.main_page_time02, "field 'time02Tv'");
    view = finder.findRequiredView(source, R.id.main_page_time025, "field 'time025Tv'");
    target.time025Tv = finder.castView(view, R.id.main_page_time025, "field 'time025Tv'");
    view = finder.findRequiredView(source, R.id.main_page_time03, "field 'time03Tv'");
    target.time03Tv = finder.castView(view, R.id.main_page_time03, "field 'time03Tv'");
    view = finder.findRequiredView(source, R.id.main_page_time04, "field 'time04Tv'");
    target.time04Tv = finder.castView(view, R.id.main_page_time04, "field 'time04Tv'");
    view = finder.findRequiredView(source, R.id.main_page_time05, "field 'time05Tv'");
    target.time05Tv = finder.castView(view, R.id.main_page_time05, "field 'time05Tv'");
    view = finder.findRequiredView(source, R.id.main_page_time06, "field 'time06Tv'");
    target.time06Tv = finder.castView(view, R.id.main_page_time06, "field 'time06Tv'");
    view = finder.findRequiredView(source, R.id.main_page_time07, "field 'time07Tv'");
    target.time07Tv = finder.castView(view, R.id.main_page_time07, "field 'time07Tv'");
    view = finder.findRequiredView(source, R.id.main_page_time08, "field 'time08Tv'");
    target.time08Tv = finder.castView(view, R.id.main_page_time08, "field 'time08Tv'");
    view = finder.findRequiredView(source, R.id.western_new_main_viewpager, "field 'rollPagerView'");
    target.rollPagerView = finder.castView(view, R.id.western_new_main_viewpager, "field 'rollPagerView'");
    view = finder.findRequiredView(source, R.id.mikigoo_main_refresh_ptr_layout, "field 'ptrFrameLayout'");
    target.ptrFrameLayout = finder.castView(view, R.id.mikigoo_main_refresh_ptr_layout, "field 'ptrFrameLayout'");
    view = finder.findRequiredView(source, R.id.mikigoo_main_scrollview, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.mikigoo_main_scrollview, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.western_new_main_loading_layout, "field 'loadingProgressLayout'");
    target.loadingProgressLayout = finder.castView(view, R.id.western_new_main_loading_layout, "field 'loadingProgressLayout'");
    // These two layouts get only a click listener and no field on target, so unbind has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.pub_main_fenlei_layout, "method 'fenLeiOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.fenLeiOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pub_main_scart_layout, "method 'scartOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.scartOnClick(p0);
      }
    });
  }

  /**
   * Nulls the 18 fields that bind assigned, so the fragment stops referencing the views. The
   * listeners set during bind stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.searchEdit = null;
    target.searchDel = null;
    target.remenLayout = null;
    target.remenGrid = null;
    target.xiangouGrid = null;
    target.xiangouLayout = null;
    target.time02Tv = null;
    target.time025Tv = null;
    target.time03Tv = null;
    target.time04Tv = null;
    target.time05Tv = null;
    target.time06Tv = null;
    target.time07Tv = null;
    target.time08Tv = null;
    target.rollPagerView = null;
    target.ptrFrameLayout = null;
    target.scrollView = null;
    target.loadingProgressLayout = null;
  }
}
