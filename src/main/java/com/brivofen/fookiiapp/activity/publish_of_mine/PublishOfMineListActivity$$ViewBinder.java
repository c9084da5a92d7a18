/*
 * Wires PublishOfMineListActivity's views and click handlers. bind looks up each view by id in the
 * source, casts it into the matching activity field, and attaches debounced click listeners that
 * call the activity's click methods. unbind clears those fields again.
 */
package com.brivofen.fookiiapp.activity.publish_of_mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;

public class PublishOfMineListActivity$$ViewBinder<T extends com.brivofen.fookiiapp.activity.publish_of_mine.PublishOfMineListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the source, so
    // every id bound here must exist in the layout.
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_center_title, "field 'titleTxt'");
    target.titleTxt = finder.castView(view, R.id.pub_rgt_txt_center_title, "field 'titleTxt'");
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_right_txt, "field 'rightTxt' and method 'clickRightTitlebarBtn'");
    target.rightTxt = finder.castView(view, R.id.pub_rgt_txt_right_txt, "field 'rightTxt'");
    // The right title view is both stored as rightTxt and made clickable. The debouncing listener
    // drops repeated taps that arrive before it re-enables, so clickRightTitlebarBtn is not run
    // several times by one quick burst.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View view
        ) {
          target.clickRightTitlebarBtn();
        }
      });
    view = finder.findRequiredView(source, R.id.publish_of_mine_list_loading, "field 'loadingProgressLayout'");
    target.loadingProgressLayout = finder.castView(view, R.id.publish_of_mine_list_loading, "field 'loadingProgressLayout'");
    view = finder.findRequiredView(source, R.id.publish_Of_mine_listview, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.publish_Of_mine_listview, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.publish_of_mine_ptrframe_layout, "field 'ptrLayout'");
    target.ptrLayout = finder.castView(view, R.id.publish_of_mine_ptrframe_layout, "field 'ptrLayout'");
    // The back layout is looked up only to attach clickComebackBtn. It has no field, which is why
    // unbind clears only the five view fields.
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_left_layout, "method 'clickComebackBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View view
        ) {
          target.clickComebackBtn();
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.titleTxt = null;
    target.rightTxt = null;
    target.loadingProgressLayout = null;
    target.mListView = null;
    target.ptrLayout = null;
  }
}
