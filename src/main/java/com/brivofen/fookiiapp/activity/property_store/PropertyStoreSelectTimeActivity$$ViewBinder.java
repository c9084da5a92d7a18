/*
 * Looks up the two day buttons and two lists of PropertyStoreSelectTimeActivity by ID and stores
 * each one in its field. Each view also gets a listener. Debounced button clicks call leftBtnClick
 * or rightBtnClick with the clicked view. Item clicks pass all four arguments to leftListItemClick
 * or rightListItemClick. unbind clears the four fields.
 */
package com.brivofen.fookiiapp.activity.property_store;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;

public class PropertyStoreSelectTimeActivity$$ViewBinder<T extends com.brivofen.fookiiapp.activity.property_store.PropertyStoreSelectTimeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves both the field and the listener. The quoted text names both of them for
    // the error raised when the view is missing.
    view = finder.findRequiredView(source, R.id.property_store_select_time_left_btn, "field 'leftBtn' and method 'leftBtnClick'");
    target.leftBtn = finder.castView(view, R.id.property_store_select_time_left_btn, "field 'leftBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.leftBtnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.property_store_select_time_right_btn, "field 'rightBtn' and method 'rightBtnClick'");
    target.rightBtn = finder.castView(view, R.id.property_store_select_time_right_btn, "field 'rightBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.rightBtnClick(p0);
      }
    });
    // The cast to AdapterView is needed because setOnItemClickListener is declared there. The
    // parent, row view, position and ID are passed straight through to the activity.
    view = finder.findRequiredView(source, R.id.property_store_select_time_left_list, "field 'leftList' and method 'leftListItemClick'");
    target.leftList = finder.castView(view, R.id.property_store_select_time_left_list, "field 'leftList'");
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(
        AdapterView<?> p0,
        View p1,
        int p2,
        long p3
      ) {
        target.leftListItemClick(p0, p1, p2, p3);
      }
    });
    view = finder.findRequiredView(source, R.id.property_store_select_time_right_list, "field 'rightList' and method 'rightListItemClick'");
    target.rightList = finder.castView(view, R.id.property_store_select_time_right_list, "field 'rightList'");
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(
        AdapterView<?> p0,
        View p1,
        int p2,
        long p3
      ) {
        target.rightListItemClick(p0, p1, p2, p3);
      }
    });
  }

  /**
   * Clears the four view fields; the listeners attached in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.leftBtn = null;
    target.rightBtn = null;
    target.leftList = null;
    target.rightList = null;
  }
}
