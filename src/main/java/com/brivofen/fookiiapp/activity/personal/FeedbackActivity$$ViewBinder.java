/*
 * Binds FeedbackActivity's view fields to the views in its layout and connects their events to its
 * handler methods, then clears those fields again in unbind. bind looks up each view by resource
 * id through the Finder, stores it on the target, and attaches click listeners or text watchers
 * that call straight into the activity. The same local view variable is reused for each lookup, so
 * each listener is attached right after its own lookup and before the next lookup replaces it.
 * bind must run before any of these fields is read on the activity.
 */
package com.brivofen.fookiiapp.activity.personal;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;

public class FeedbackActivity$$ViewBinder<T extends com.brivofen.fookiiapp.activity.personal.FeedbackActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming this description if the id is missing from the
    // layout, so a renamed or removed view shows up at bind time rather than as a null field
    // later.
    view = finder.findRequiredView(source, R.id.pub_rgt_img_left_layout, "field 'comebackLayout' and method 'comebackClick'");
    // castView checks the found view against the field's declared type; a layout view of a
    // different type fails here with a message naming the field.
    target.comebackLayout = finder.castView(view, R.id.pub_rgt_img_left_layout, "field 'comebackLayout'");
    // The debouncing listener drops a click that arrives while an earlier click is still being
    // dispatched, so a quick double tap calls comebackClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.comebackClick();
      }
    });
    view = finder.findRequiredView(source, R.id.pub_rgt_img_right_layout, "field 'messageLayout' and method 'stepToFeedbackMessage'");
    target.messageLayout = finder.castView(view, R.id.pub_rgt_img_right_layout, "field 'messageLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.stepToFeedbackMessage();
      }
    });
    view = finder.findRequiredView(source, R.id.feedback_shit_edit, "field 'shitEdit'");
    target.shitEdit = finder.castView(view, R.id.feedback_shit_edit, "field 'shitEdit'");
    view = finder.findRequiredView(source, R.id.feedback_suggest_edit, "field 'suggestEdit'");
    target.suggestEdit = finder.castView(view, R.id.feedback_suggest_edit, "field 'suggestEdit'");
    view = finder.findRequiredView(source, R.id.feedback_address_edit, "field 'addressEdit' and method 'addressTextChange'");
    target.addressEdit = finder.castView(view, R.id.feedback_address_edit, "field 'addressEdit'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.addressTextChange();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    });
    view = finder.findRequiredView(source, R.id.feedback_phone_edit, "field 'phoneEdit' and method 'phoneTextChange'");
    target.phoneEdit = finder.castView(view, R.id.feedback_phone_edit, "field 'phoneEdit'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.phoneTextChange();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    });
    view = finder.findRequiredView(source, R.id.feedback_qq_edit, "field 'qqEdit' and method 'qqTextChange'");
    target.qqEdit = finder.castView(view, R.id.feedback_qq_edit, "field 'qqEdit'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.qqTextChange();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    });
    view = finder.findRequiredView(source, R.id.pub_rgt_img_center_title, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.pub_rgt_img_center_title, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.pub_rgt_img_right_img, "field 'messageImg'");
    target.messageImg = finder.castView(view, R.id.pub_rgt_img_right_img, "field 'messageImg'");
    view = finder.findRequiredView(source, R.id.feedback_address_img, "field 'addressImg'");
    target.addressImg = finder.castView(view, R.id.feedback_address_img, "field 'addressImg'");
    view = finder.findRequiredView(source, R.id.feedback_call_img, "field 'callImg'");
    target.callImg = finder.castView(view, R.id.feedback_call_img, "field 'callImg'");
    view = finder.findRequiredView(source, R.id.feedback_qq_img, "field 'qqImg'");
    target.qqImg = finder.castView(view, R.id.feedback_qq_img, "field 'qqImg'");
    // The send button has no field on the activity, so it is looked up only to attach the click
    // handler, and unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.feedback_send_Button, "method 'sendBtnClick'");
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
    // Only the fields are set back to null; the listeners and watchers added in bind stay attached
    // to the views.
    target.comebackLayout = null;
    target.messageLayout = null;
    target.shitEdit = null;
    target.suggestEdit = null;
    target.addressEdit = null;
    target.phoneEdit = null;
    target.qqEdit = null;
    target.titleText = null;
    target.messageImg = null;
    target.addressImg = null;
    target.callImg = null;
    target.qqImg = null;
  }
}
