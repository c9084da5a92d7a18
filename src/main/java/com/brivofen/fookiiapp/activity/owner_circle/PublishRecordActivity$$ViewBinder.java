/*
 * Connects the activity's layout to its fields and handlers: bind finds each required view by id
 * in source, casts it into the matching target field, and attaches listeners that forward taps and
 * list item clicks to the target's methods. unbind clears the four view fields. bind has to run
 * before any of those fields are read.
 */
package com.brivofen.fookiiapp.activity.owner_circle;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;
import com.view.LoadingProgressLayout;
import com.widget.XListView;

public class PublishRecordActivity$$ViewBinder<T extends com.brivofen.fookiiapp.activity.owner_circle.PublishRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_center_title, "field 'title'");
    target.title = finder.castView(view, R.id.pub_rgt_txt_center_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_right_txt, "field 'rightTv' and method 'rightTxtBtnClick'");
    target.rightTv = finder.castView(view, R.id.pub_rgt_txt_right_txt, "field 'rightTv'");
    // The debouncing listener drops repeat taps that arrive close together, so a fast double tap
    // runs rightTxtBtnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rightTxtBtnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.publish_record_listview, "field 'mListView' and method 'onItemClick'");
    target.mListView = finder.castView(view, R.id.publish_record_listview, "field 'mListView'");
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3
      ) {
        target.onItemClick(p0, p1, p2, p3);
      }
    });
    view = finder.findRequiredView(source, R.id.publish_record_loading_layout, "field 'loadingProgressLayout'");
    target.loadingProgressLayout = finder.castView(view, R.id.publish_record_loading_layout, "field 'loadingProgressLayout'");
    // The back layout gets a click handler but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_left_layout, "method 'comebackBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.comebackBtnClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.title = null;
    target.rightTv = null;
    target.mListView = null;
    target.loadingProgressLayout = null;
  }
}
