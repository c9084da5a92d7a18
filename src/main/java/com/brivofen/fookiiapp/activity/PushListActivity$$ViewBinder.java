/*
 * Connects PushListActivity's pull-to-refresh frame and title fields to the layout, and sends
 * back-button taps and list item taps to the activity. The list view is looked up only to attach
 * the item listener and is never stored, so unbind clears just the two fields.
 */
package com.brivofen.fookiiapp.activity;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;

public class PushListActivity$$ViewBinder<T extends PushListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.notice_center_ptr_frame_layout, "field 'ptrFrameLayout'");
    target.ptrFrameLayout = finder.castView(view, R.id.notice_center_ptr_frame_layout, "field 'ptrFrameLayout'");
    view = finder.findRequiredView(source, R.id.pub_rgt_img_center_title, "field 'titleTxt'");
    target.titleTxt = finder.castView(view, R.id.pub_rgt_img_center_title, "field 'titleTxt'");
    view = finder.findRequiredView(source, R.id.pub_rgt_img_left_layout, "method 'clickComebackBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickComebackBtn();
      }
    });
    view = finder.findRequiredView(source, R.id.notice_center_listview, "method 'clickItem'");
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      // Only the parent and the position reach clickItem; the row view and the row id are dropped.
      @Override public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.clickItem(p0, p2);
      }
    });
  }

  @Override public void unbind(T target) {
    target.ptrFrameLayout = null;
    target.titleTxt = null;
  }
}
