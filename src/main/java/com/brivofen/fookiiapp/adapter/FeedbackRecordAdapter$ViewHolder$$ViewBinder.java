/*
 * Fills the four view fields of FeedbackRecordAdapter.ViewHolder from a record row by resource id
 * and nulls them on unbind. Every id is required, so a missing view or a view of the wrong class
 * makes bind fail with the quoted field name in the message.
 */
package com.brivofen.fookiiapp.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;

public class FeedbackRecordAdapter$ViewHolder$$ViewBinder<T extends FeedbackRecordAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.feedback_record_ziizaa_text, "field 'replyText'");
    target.replyText = finder.castView(view, R.id.feedback_record_ziizaa_text, "field 'replyText'");
    view = finder.findRequiredView(source, R.id.feedback_record_ziizaa_time_text, "field 'timeText'");
    target.timeText = finder.castView(view, R.id.feedback_record_ziizaa_time_text, "field 'timeText'");
    view = finder.findRequiredView(source, R.id.feedback_record_reply_layout, "field 'replyLayout'");
    target.replyLayout = finder.castView(view, R.id.feedback_record_reply_layout, "field 'replyLayout'");
    view = finder.findRequiredView(source, R.id.feedback_record_ziizaa_img, "field 'iconImg'");
    target.iconImg = finder.castView(view, R.id.feedback_record_ziizaa_img, "field 'iconImg'");
  }

  /**
   * Clearing the fields drops the holder's references to the row views once the row is unbound.
   */
  @Override public void unbind(T target) {
    target.replyText = null;
    target.timeText = null;
    target.replyLayout = null;
    target.iconImg = null;
  }
}
