/*
 * Binds the back button, list, title and loading layout of FeedbackListActivity by id, and wires
 * the back button's clicks to comebackClick through a debounced listener; unbind clears the same
 * four fields. Each lookup fails at bind time with the quoted description if the id is missing or
 * the view has the wrong type.
 */
package com.brivofen.fookiiapp.activity.personal;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;

public class FeedbackListActivity$$ViewBinder<T extends com.brivofen.fookiiapp.activity.personal.FeedbackListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pub_rgt_img_left_layout, "field 'comeBackButton' and method 'comebackClick'");
    target.comeBackButton = finder.castView(view, R.id.pub_rgt_img_left_layout, "field 'comeBackButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.comebackClick();
      }
    });
    view = finder.findRequiredView(source, R.id.suggest_message_list, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.suggest_message_list, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.pub_rgt_img_center_title, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.pub_rgt_img_center_title, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.feedback_message_loading_layout, "field 'loadingProgressLayout'");
    target.loadingProgressLayout = finder.castView(view, R.id.feedback_message_loading_layout, "field 'loadingProgressLayout'");
  }

  /**
   * Only the fields are cleared; the click listener set in bind stays on the view.
   */
  @Override
  public void unbind(T target) {
    target.comeBackButton = null;
    target.mListView = null;
    target.titleText = null;
    target.loadingProgressLayout = null;
  }
}
