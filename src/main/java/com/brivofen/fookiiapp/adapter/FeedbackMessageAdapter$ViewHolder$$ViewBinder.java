/*
 * Copies ten child views of a feedback message row into the fields of
 * FeedbackMessageAdapter.ViewHolder, and clears them again. ButterKnife.bind in the holder's
 * constructor reaches bind here. That method looks up each view by its resource id inside the row
 * and casts it to the field's declared type. unbind sets every one of those fields back to null,
 * so the holder no longer references the row's views.
 */
package com.brivofen.fookiiapp.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;

public class FeedbackMessageAdapter$ViewHolder$$ViewBinder<T extends FeedbackMessageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a row layout must contain all ten ids. findRequiredView fails when
   * an id is absent from source, and castView fails when the view's class doesn't match the field
   * type; in both cases the quoted field description appears in the failure.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.feedback_message_ziizaa_text, "field 'ziizaaText'");
    target.ziizaaText = finder.castView(view, R.id.feedback_message_ziizaa_text, "field 'ziizaaText'");
    view = finder.findRequiredView(source, R.id.feedback_message_person_time_text, "field 'personTimeText'");
    target.personTimeText = finder.castView(view, R.id.feedback_message_person_time_text, "field 'personTimeText'");
    view = finder.findRequiredView(source, R.id.feedback_message_person_text, "field 'personText'");
    target.personText = finder.castView(view, R.id.feedback_message_person_text, "field 'personText'");
    view = finder.findRequiredView(source, R.id.feedback_message_person_layout, "field 'personLayout'");
    target.personLayout = finder.castView(view, R.id.feedback_message_person_layout, "field 'personLayout'");
    view = finder.findRequiredView(source, R.id.feedback_message_ziizaa_layout, "field 'ziizaaLayout'");
    target.ziizaaLayout = finder.castView(view, R.id.feedback_message_ziizaa_layout, "field 'ziizaaLayout'");
    view = finder.findRequiredView(source, R.id.feedback_message_layout, "field 'feedbackMessageLayout'");
    target.feedbackMessageLayout = finder.castView(view, R.id.feedback_message_layout, "field 'feedbackMessageLayout'");
    // dashLineView is declared as a plain View, so the found view is assigned directly with no
    // cast.
    view = finder.findRequiredView(source, R.id.feedback_dash_line, "field 'dashLineView'");
    target.dashLineView = view;
    view = finder.findRequiredView(source, R.id.feedback_reply_button, "field 'replyButton'");
    target.replyButton = finder.castView(view, R.id.feedback_reply_button, "field 'replyButton'");
    view = finder.findRequiredView(source, R.id.feedback_message_person_button, "field 'personButton'");
    target.personButton = finder.castView(view, R.id.feedback_message_person_button, "field 'personButton'");
    view = finder.findRequiredView(source, R.id.feedback_new_notice_img, "field 'newNoticeImageview'");
    target.newNoticeImageview = finder.castView(view, R.id.feedback_new_notice_img, "field 'newNoticeImageview'");
  }

  @Override public void unbind(T target) {
    target.ziizaaText = null;
    target.personTimeText = null;
    target.personText = null;
    target.personLayout = null;
    target.ziizaaLayout = null;
    target.feedbackMessageLayout = null;
    target.dashLineView = null;
    target.replyButton = null;
    target.personButton = null;
    target.newNoticeImageview = null;
  }
}
