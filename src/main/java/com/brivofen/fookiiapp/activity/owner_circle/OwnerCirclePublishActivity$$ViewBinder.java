/*
 * Connects OwnerCirclePublishActivity to its layout. bind looks up each view by resource id, casts
 * it into the matching activity field, and attaches click listeners that call the activity's
 * handler methods. unbind clears the same fields afterwards. Eleven fields and six click handlers
 * are wired, and two of those handlers sit on views that have no field.
 */
package com.brivofen.fookiiapp.activity.owner_circle;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;

/**
 * T is the publish activity type, so bind can assign that activity's package-private fields
 * directly.
 */
public class OwnerCirclePublishActivity$$ViewBinder<T extends com.brivofen.fookiiapp.activity.owner_circle.OwnerCirclePublishActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object whose view tree finder searches. Each findRequiredView fails with its
   * description string when the id is missing, so a layout lacking any of these ids stops binding
   * at that view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local variable is reused for every lookup, because each view is only needed until its
    // field and listener are set.
    View view;
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_center_title, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.pub_rgt_txt_center_title, "field 'titleText'");
    // Here the field and the click handler share one lookup, and the description names both so an
    // error for a missing view names everything that depended on it.
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_right_txt, "field 'fabuTextView' and method 'publishRecordClick'");
    target.fabuTextView = finder.castView(view, R.id.pub_rgt_txt_right_txt, "field 'fabuTextView'");
    // DebouncingOnClickListener suppresses a rapid repeat click before doClick forwards to the
    // activity. target is final so that the anonymous listener can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.publishRecordClick();
      }
    });
    view = finder.findRequiredView(source, R.id.owner_circle_publish_title, "field 'titleEdit'");
    target.titleEdit = finder.castView(view, R.id.owner_circle_publish_title, "field 'titleEdit'");
    view = finder.findRequiredView(source, R.id.owner_circle_publish_address, "field 'addressEdit' and method 'publishAddressClick'");
    target.addressEdit = finder.castView(view, R.id.owner_circle_publish_address, "field 'addressEdit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.publishAddressClick();
      }
    });
    view = finder.findRequiredView(source, R.id.owner_circle_publish_mobile, "field 'mobileEdit'");
    target.mobileEdit = finder.castView(view, R.id.owner_circle_publish_mobile, "field 'mobileEdit'");
    view = finder.findRequiredView(source, R.id.owner_circle_publish_category, "field 'categoryEdit' and method 'categoryClick'");
    target.categoryEdit = finder.castView(view, R.id.owner_circle_publish_category, "field 'categoryEdit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.categoryClick();
      }
    });
    view = finder.findRequiredView(source, R.id.owner_circle_publish_username, "field 'usernameEdit'");
    target.usernameEdit = finder.castView(view, R.id.owner_circle_publish_username, "field 'usernameEdit'");
    view = finder.findRequiredView(source, R.id.owner_circle_publish_time, "field 'timeEdit'");
    target.timeEdit = finder.castView(view, R.id.owner_circle_publish_time, "field 'timeEdit'");
    view = finder.findRequiredView(source, R.id.owner_circle_publish_simplify, "field 'simplifyEdit'");
    target.simplifyEdit = finder.castView(view, R.id.owner_circle_publish_simplify, "field 'simplifyEdit'");
    view = finder.findRequiredView(source, R.id.photo_layout, "field 'photoLayout'");
    target.photoLayout = finder.castView(view, R.id.photo_layout, "field 'photoLayout'");
    view = finder.findRequiredView(source, R.id.add_image, "field 'addImage' and method 'addPhotoClick'");
    target.addImage = finder.castView(view, R.id.add_image, "field 'addImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.addPhotoClick();
      }
    });
    // The back and submit views are looked up only to attach listeners. The activity keeps no
    // field for them, so unbind has nothing to clear for these two.
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_left_layout, "method 'comebackClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.comebackClick();
      }
    });
    view = finder.findRequiredView(source, R.id.owner_circle_publish_commit, "method 'publishCommitBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.publishCommitBtnClick();
      }
    });
  }

  /**
   * Nulls every field that bind assigned, so the activity stops referencing its views. The click
   * listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.titleText = null;
    target.fabuTextView = null;
    target.titleEdit = null;
    target.addressEdit = null;
    target.mobileEdit = null;
    target.categoryEdit = null;
    target.usernameEdit = null;
    target.timeEdit = null;
    target.simplifyEdit = null;
    target.photoLayout = null;
    target.addImage = null;
  }
}
