/*
 * Binds BusinessCircleMainActivity's ten view fields by id and wires its handlers: clicks on the
 * back layout, the delete image and the category text, editor actions and text changes on the
 * search field, and item clicks on the company list. Each lookup fails with the quoted description
 * if the id is missing from the layout. unbind sets all ten fields back to null but leaves the
 * listeners attached to the views.
 */
package com.brivofen.fookiiapp.activity.business_circle;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;

public class BusinessCircleMainActivity$$ViewBinder<T extends com.brivofen.fookiiapp.activity.business_circle.BusinessCircleMainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One view serves both as the backLayout field and as the click target for comebackClick.
    view = finder.findRequiredView(source, R.id.zj_search_rgt_img_comeback, "field 'backLayout' and method 'comebackClick'");
    target.backLayout = finder.castView(view, R.id.zj_search_rgt_img_comeback, "field 'backLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view) {
          target.comebackClick();
        }
      });
    // The search field needs an editor-action handler and a text-change handler, so the view is
    // cast to TextView to attach both.
    view = finder.findRequiredView(source, R.id.zj_search_rgt_img_edit, "field 'searchEdit', method 'searchEditAction', and method 'searchEditWatcher'");
    target.searchEdit = finder.castView(view, R.id.zj_search_rgt_img_edit, "field 'searchEdit'");
    ((TextView) view).setOnEditorActionListener(
      new TextView.OnEditorActionListener() {
        @Override public boolean onEditorAction(
          TextView p0,
          int p1,
          KeyEvent p2) {
          // The boolean from searchEditAction is returned unchanged, so it decides whether the
          // editor action counts as handled.
          return target.searchEditAction(p0, p1, p2);
        }
      });
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void onTextChanged(
        CharSequence p0,
        int p1,
        int p2,
        int p3) {
        // searchEditWatcher runs on every text change, including the one caused when
        // deleteImgClick clears the field. beforeTextChanged and afterTextChanged do nothing.
        target.searchEditWatcher();
      }

      @Override public void beforeTextChanged(
        CharSequence p0,
        int p1,
        int p2,
        int p3) {
      }

      @Override public void afterTextChanged(
        Editable p0) {
      }
    });
    view = finder.findRequiredView(source, R.id.zj_search_rgt_img_delete, "field 'delImg' and method 'deleteImgClick'");
    target.delImg = finder.castView(view, R.id.zj_search_rgt_img_delete, "field 'delImg'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view) {
          target.deleteImgClick();
        }
      });
    view = finder.findRequiredView(source, R.id.business_circle_category_text, "field 'categoryText' and method 'categoryClick'");
    target.categoryText = finder.castView(view, R.id.business_circle_category_text, "field 'categoryText'");
    // Like the other click handlers here, this one is debounced, so a quick second tap is dropped.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view) {
          target.categoryClick();
        }
      });
    view = finder.findRequiredView(source, R.id.business_circle_company_list, "field 'listView' and method 'itemClick'");
    target.listView = finder.castView(view, R.id.business_circle_company_list, "field 'listView'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3) {
          // All four item-click arguments are passed to itemClick unchanged.
          target.itemClick(p0, p1, p2, p3);
        }
      });
    // The remaining five views are bound only as fields and get no listener.
    view = finder.findRequiredView(source, R.id.business_circle_category_layout, "field 'categoryLayout'");
    target.categoryLayout = finder.castView(view, R.id.business_circle_category_layout, "field 'categoryLayout'");
    view = finder.findRequiredView(source, R.id.business_circle_main_banner, "field 'rollPagerView'");
    target.rollPagerView = finder.castView(view, R.id.business_circle_main_banner, "field 'rollPagerView'");
    view = finder.findRequiredView(source, R.id.business_circle_frame_layout, "field 'frameLayout'");
    target.frameLayout = finder.castView(view, R.id.business_circle_frame_layout, "field 'frameLayout'");
    view = finder.findRequiredView(source, R.id.business_circle_category_img, "field 'categoryImg'");
    target.categoryImg = finder.castView(view, R.id.business_circle_category_img, "field 'categoryImg'");
    view = finder.findRequiredView(source, R.id.business_circle_list_loading_layout, "field 'loadingProgressLayout'");
    target.loadingProgressLayout = finder.castView(view, R.id.business_circle_list_loading_layout, "field 'loadingProgressLayout'");
  }

  @Override public void unbind(T target) {
    // Only the fields are cleared here; the listeners set in bind stay on their views.
    target.backLayout = null;
    target.searchEdit = null;
    target.delImg = null;
    target.categoryText = null;
    target.listView = null;
    target.categoryLayout = null;
    target.rollPagerView = null;
    target.frameLayout = null;
    target.categoryImg = null;
    target.loadingProgressLayout = null;
  }
}
