/*
 * Connects PropertyMoreFunctionActivity's title, list and loading layout fields to the layout, and
 * sends list item taps and back-button taps to the activity. Item clicks pass only the parent
 * AdapterView and the position to onItemClick; the clicked row view and the row id are dropped.
 * unbind nulls the three fields only.
 */
package com.brivofen.fookiiapp.activity;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;

public class PropertyMoreFunctionActivity$$ViewBinder<T extends PropertyMoreFunctionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pub_rgt_img_center_title, "field 'titleTxt'");
    target.titleTxt = finder.castView(view, R.id.pub_rgt_img_center_title, "field 'titleTxt'");
    // The item listener is a plain OnItemClickListener, not a debouncing one like the click
    // listeners here, so every fast repeated tap reaches onItemClick.
    view = finder.findRequiredView(source, R.id.property_more_function_listview, "field 'mListView' and method 'onItemClick'");
    target.mListView = finder.castView(view, R.id.property_more_function_listview, "field 'mListView'");
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p0, p2);
      }
    });
    view = finder.findRequiredView(source, R.id.property_more_function_loading_layout, "field 'loadingProgressLayout'");
    target.loadingProgressLayout = finder.castView(view, R.id.property_more_function_loading_layout, "field 'loadingProgressLayout'");
    view = finder.findRequiredView(source, R.id.pub_rgt_img_left_layout, "method 'clickComebackBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickComebackBtn();
      }
    });
  }

  @Override public void unbind(T target) {
    target.titleTxt = null;
    target.mListView = null;
    target.loadingProgressLayout = null;
  }
}
