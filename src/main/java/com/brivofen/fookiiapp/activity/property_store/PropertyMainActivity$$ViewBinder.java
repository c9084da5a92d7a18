/*
 * Connects the views of PropertyMainActivity's layout to the activity's fields and click handlers,
 * and releases those fields again. bind finds each view by id in source through ButterKnife's
 * finder and casts it into the matching field. For four ids it also attaches a debouncing click
 * listener that forwards the clicked view to the activity's handler. unbind nulls the nine view
 * fields but leaves the listeners on the views.
 */
package com.brivofen.fookiiapp.activity.property_store;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;
import com.view.LoadingProgressLayout;
import com.view.PagerSlidingTabStrip;

public class PropertyMainActivity$$ViewBinder<T extends PropertyMainActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails, using the given description, when an id is absent, so every id
     * listed here must exist in the layout being bound. The single local view is reused for each
     * lookup.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.zj_search_rgt_img_edit, "field 'searchEdit'");
        target.searchEdit = finder.castView(view, R.id.zj_search_rgt_img_edit, "field 'searchEdit'");
        view = finder.findRequiredView(source, R.id.zj_search_rgt_img_delete, "field 'searchResultDelete' and method 'deleteClick'");
        target.searchResultDelete = finder.castView(view, R.id.zj_search_rgt_img_delete, "field 'searchResultDelete'");
        // The listener goes on the same view just stored in searchResultDelete, so that icon is
        // both a field and the trigger for deleteClick. Debouncing means a rapid double tap
        // reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.deleteClick(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.zj_search_right_img_function_layout, "field 'orderLayout' and method 'orderClick'");
        target.orderLayout = finder.castView(view, R.id.zj_search_right_img_function_layout, "field 'orderLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.orderClick(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.zj_search_right_img_function, "field 'rightTitleImg'");
        target.rightTitleImg = finder.castView(view, R.id.zj_search_right_img_function, "field 'rightTitleImg'");
        view = finder.findRequiredView(source, R.id.property_main_page_img, "field 'imageView'");
        target.imageView = finder.castView(view, R.id.property_main_page_img, "field 'imageView'");
        view = finder.findRequiredView(source, R.id.property_main_total_price, "field 'totalPriceText'");
        target.totalPriceText = finder.castView(view, R.id.property_main_total_price, "field 'totalPriceText'");
        view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
        target.pager = finder.castView(view, R.id.pager, "field 'pager'");
        view = finder.findRequiredView(source, R.id.property_store_main_loading_layout, "field 'loadingProgressLayout'");
        target.loadingProgressLayout = finder.castView(view, R.id.property_store_main_loading_layout, "field 'loadingProgressLayout'");
        view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
        target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
        // The back and pay views are looked up only to receive listeners and get no field, so
        // unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.zj_search_rgt_img_comeback, "method 'comebackClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.comebackClick(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.goto_pay, "method 'goToPayClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.goToPayClick(p0);
          }
        });
      }

  /**
   * Only the nine bound fields are nulled; the click listeners stay on their views and still
   * reference target.
   */
  @Override public void unbind(T target) {
        target.searchEdit = null;
        target.searchResultDelete = null;
        target.orderLayout = null;
        target.rightTitleImg = null;
        target.imageView = null;
        target.totalPriceText = null;
        target.pager = null;
        target.loadingProgressLayout = null;
        target.tabs = null;
      }
}
