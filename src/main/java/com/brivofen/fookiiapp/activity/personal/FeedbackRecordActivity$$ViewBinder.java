/*
 * Binds the title, back button, record list, reply field and loading layout of
 * FeedbackRecordActivity by id, and attaches debounced click handlers for going back and for
 * sending a reply. The send button is looked up only for its listener and has no field. unbind
 * clears the five fields but leaves the listeners on the views. A missing id or a mismatched view
 * type makes bind fail with the quoted description.
 */
package com.brivofen.fookiiapp.activity.personal;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;

public class FeedbackRecordActivity$$ViewBinder<T extends com.brivofen.fookiiapp.activity.personal.FeedbackRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pub_rgt_img_center_title, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.pub_rgt_img_center_title, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.pub_rgt_img_left_layout, "field 'comebackLayout' and method 'comebackClick'");
    target.comebackLayout = finder.castView(view, R.id.pub_rgt_img_left_layout, "field 'comebackLayout'");
    // Clicks arriving while an earlier click is still being handled are dropped, so a double tap
    // calls comebackClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.comebackClick();
      }
    });
    view = finder.findRequiredView(source, R.id.feedback_record_list, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.feedback_record_list, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.feedback_recore_send_edit, "field 'replyEdit'");
    target.replyEdit = finder.castView(view, R.id.feedback_recore_send_edit, "field 'replyEdit'");
    view = finder.findRequiredView(source, R.id.feedback_record_list_loading_layout, "field 'loadingProgressLayout'");
    target.loadingProgressLayout = finder.castView(view, R.id.feedback_record_list_loading_layout, "field 'loadingProgressLayout'");
    view = finder.findRequiredView(source, R.id.feedback_record_send_button, "method 'sendBtnClick'");
    // The same debouncing applies to send, so a double tap that lands within one dispatch reaches
    // sendBtnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.sendBtnClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.titleText = null;
    target.comebackLayout = null;
    target.mListView = null;
    target.replyEdit = null;
    target.loadingProgressLayout = null;
  }
}
