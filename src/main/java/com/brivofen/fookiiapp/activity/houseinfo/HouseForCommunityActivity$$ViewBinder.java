/*
 * Connects the activity's view fields and handler methods to the views in its layout. bind looks
 * up each required view by id, stores it in the matching field, and attaches listeners that pass
 * clicks, text changes and row clicks on to the activity's methods. unbind clears the six view
 * fields. bind needs the content view to be set already, because every lookup here is required and
 * fails if the id is missing.
 */
package com.brivofen.fookiiapp.activity.houseinfo;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;

public class HouseForCommunityActivity$$ViewBinder<T extends HouseForCommunityActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description is what the finder reports when the id is missing or the cast fails,
    // so it names the field and every method that depends on that view.
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_center_title, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.pub_rgt_txt_center_title, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_right_txt, "field 'titleRightText' and method 'stepToBindCode'");
    target.titleRightText = finder.castView(view, R.id.pub_rgt_txt_right_txt, "field 'titleRightText'");
    // A debouncing listener ignores a click that arrives right after an earlier one, so a quick
    // double tap opens the bind screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.stepToBindCode();
      }
    });
    view = finder.findRequiredView(source, R.id.location_city_search_edit, "field 'searchEdit' and method 'textChange'");
    target.searchEdit = finder.castView(view, R.id.location_city_search_edit, "field 'searchEdit'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.textChange();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    });
    view = finder.findRequiredView(source, R.id.location_city_listview, "field 'listView' and method 'itemClick'");
    target.listView = finder.castView(view, R.id.location_city_listview, "field 'listView'");
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.itemClick(p0, p1, p2, p3);
      }
    });
    view = finder.findRequiredView(source, R.id.location_city_search_result_tip_txt, "field 'searchResultTipTxt'");
    target.searchResultTipTxt = finder.castView(view, R.id.location_city_search_result_tip_txt, "field 'searchResultTipTxt'");
    view = finder.findRequiredView(source, R.id.location_city_loading_layout, "field 'loadingProgressLayout'");
    target.loadingProgressLayout = finder.castView(view, R.id.location_city_loading_layout, "field 'loadingProgressLayout'");
    // The back layout and the search button have no fields; they are looked up only to attach
    // listeners, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_left_layout, "method 'comebackClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.comebackClick();
      }
    });
    view = finder.findRequiredView(source, R.id.location_city_search_btn, "method 'searchBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchBtnClick();
      }
    });
  }

  /**
   * Only the field references are cleared; the listeners set in bind stay on the views and still
   * refer to the target.
   */
  @Override public void unbind(T target) {
    target.titleText = null;
    target.titleRightText = null;
    target.searchEdit = null;
    target.listView = null;
    target.searchResultTipTxt = null;
    target.loadingProgressLayout = null;
  }
}
