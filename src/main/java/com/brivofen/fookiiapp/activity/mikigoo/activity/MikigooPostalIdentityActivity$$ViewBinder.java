/*
 * Connects a MikigooPostalIdentityActivity instance to the views of an inflated layout. bind looks
 * up each id in source through the finder, casts the view to the field's declared type and stores
 * it straight into the target's field, then attaches click listeners that forward to the target's
 * handler methods. Fourteen views are stored as fields only, three as fields with a click handler,
 * and four get only a click handler. unbind is the counterpart for fields: it clears the seventeen
 * view references and leaves the listeners on the views.
 */
package com.brivofen.fookiiapp.activity.mikigoo.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;

/**
 * The bound T lets one binder serve the activity and any subclass; fields are assigned directly,
 * so they must stay visible from this package and keep these exact names and types.
 */
public class MikigooPostalIdentityActivity$$ViewBinder<T extends com.brivofen.fookiiapp.activity.mikigoo.activity.MikigooPostalIdentityActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One reused local holds each looked-up view in turn, so every assignment and listener must
    // use the view fetched just before it; keep each lookup next to its use.
    View view;
    // findRequiredView fails with an error naming the quoted description when the id is absent
    // from source, and castView fails the same way if the view is not a TextView; the description
    // is only used in such messages.
    view = finder.findRequiredView(source, R.id.pub_rgt_img_center_title, "field 'titleTxt'");
    target.titleTxt = (TextView) finder.castView(view, R.id.pub_rgt_img_center_title, "field 'titleTxt'");
    view = finder.findRequiredView(source, R.id.setting_postalidentity_name_text, "field 'userNameTxt'");
    target.userNameTxt = (TextView) finder.castView(view, R.id.setting_postalidentity_name_text, "field 'userNameTxt'");
    view = finder.findRequiredView(source, R.id.setting_postalidentity_email_edit, "field 'emailEdit'");
    target.emailEdit = (EditText) finder.castView(view, R.id.setting_postalidentity_email_edit, "field 'emailEdit'");
    view = finder.findRequiredView(source, R.id.setting_postalidentity_type_text, "field 'typeText'");
    target.typeText = (TextView) finder.castView(view, R.id.setting_postalidentity_type_text, "field 'typeText'");
    // typeNameCheckLayout and typeNameCheck are stored as fields, but no listener is attached to
    // either.
    view = finder.findRequiredView(source, R.id.setting_postalidentity_type_name_check_layout, "field 'typeNameCheckLayout'");
    target.typeNameCheckLayout = (LinearLayout) finder.castView(view, R.id.setting_postalidentity_type_name_check_layout, "field 'typeNameCheckLayout'");
    view = finder.findRequiredView(source, R.id.setting_postalidentity_type_name_check, "field 'typeNameCheck'");
    target.typeNameCheck = (CheckBox) finder.castView(view, R.id.setting_postalidentity_type_name_check, "field 'typeNameCheck'");
    view = finder.findRequiredView(source, R.id.setting_postalidentity_number_edit, "field 'numberEdit'");
    target.numberEdit = (EditText) finder.castView(view, R.id.setting_postalidentity_number_edit, "field 'numberEdit'");
    // The time layout is both a field and a click target, so its description names both, and the
    // listener goes on the same view object just cast into timeLayout.
    view = finder.findRequiredView(source, R.id.setting_postalidentity_time_layout, "field 'timeLayout' and method 'clickTimeCheckBtn'");
    target.timeLayout = (FrameLayout) finder.castView(view, R.id.setting_postalidentity_time_layout, "field 'timeLayout'");
    // DebouncingOnClickListener drops clicks that come in quick succession, then calls doClick,
    // which ignores the clicked view and just calls the handler on target.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickTimeCheckBtn();
        }
      });
    view = finder.findRequiredView(source, R.id.setting_postalidentity_time_text, "field 'timeTxt'");
    target.timeTxt = (TextView) finder.castView(view, R.id.setting_postalidentity_time_text, "field 'timeTxt'");
    // Taps on the check box itself go to timeCheckChange, apart from taps on the surrounding time
    // layout, which go to clickTimeCheckBtn.
    view = finder.findRequiredView(source, R.id.setting_postalidentity_time_check, "field 'timeCheck' and method 'timeCheckChange'");
    target.timeCheck = (CheckBox) finder.castView(view, R.id.setting_postalidentity_time_check, "field 'timeCheck'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.timeCheckChange();
        }
      });
    // The commit button is debounced here, and clickCommitBtn adds its own fast double click check
    // on top.
    view = finder.findRequiredView(source, R.id.setting_postalidentity_commit_btn, "field 'commitBtn' and method 'clickCommitBtn'");
    target.commitBtn = (Button) finder.castView(view, R.id.setting_postalidentity_commit_btn, "field 'commitBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickCommitBtn();
        }
      });
    view = finder.findRequiredView(source, R.id.idsetting_postalidentity_tips_msg, "field 'tipsTxt'");
    target.tipsTxt = (TextView) finder.castView(view, R.id.idsetting_postalidentity_tips_msg, "field 'tipsTxt'");
    view = finder.findRequiredView(source, R.id.setting_postalidentity_pic_a_layout, "field 'aPicLayout'");
    target.aPicLayout = (FrameLayout) finder.castView(view, R.id.setting_postalidentity_pic_a_layout, "field 'aPicLayout'");
    view = finder.findRequiredView(source, R.id.setting_postalidentity_pic_a_img, "field 'defaultAPicImg'");
    target.defaultAPicImg = (ImageView) finder.castView(view, R.id.setting_postalidentity_pic_a_img, "field 'defaultAPicImg'");
    view = finder.findRequiredView(source, R.id.idsetting_postalidentity_tips_layout, "field 'tipsLayout'");
    target.tipsLayout = (LinearLayout) finder.castView(view, R.id.idsetting_postalidentity_tips_layout, "field 'tipsLayout'");
    view = finder.findRequiredView(source, R.id.setting_postalidentity_b_body_layout, "field 'bBodyLayout'");
    target.bBodyLayout = (LinearLayout) finder.castView(view, R.id.setting_postalidentity_b_body_layout, "field 'bBodyLayout'");
    view = finder.findRequiredView(source, R.id.setting_postalidentity_pic_b_img, "field 'defaultBPicImg'");
    target.defaultBPicImg = (ImageView) finder.castView(view, R.id.setting_postalidentity_pic_b_img, "field 'defaultBPicImg'");
    // From here on, views are looked up only to attach a listener, so no field is assigned and
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.pub_rgt_img_left_layout, "method 'clickComebackBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickComebackBtn();
        }
      });
    view = finder.findRequiredView(source, R.id.setting_postalidentity_type_layout, "method 'clickTypeBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickTypeBtn();
        }
      });
    // Picture A and picture B areas go to separate handlers, clickApic and clickBpic, which pass
    // index 0 and 1 to the presenter.
    view = finder.findRequiredView(source, R.id.setting_postalidentity_pic_a, "method 'clickApic'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickApic();
        }
      });
    view = finder.findRequiredView(source, R.id.setting_postalidentity_pic_b, "method 'clickBpic'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickBpic();
        }
      });
  }

  /**
   * Nulls the same seventeen fields that bind assigns; a field added to bind must be cleared here
   * too, or the target keeps a reference to the old view.
   */
  @Override
  public void unbind(T target) {
    target.titleTxt = null;
    target.userNameTxt = null;
    target.emailEdit = null;
    target.typeText = null;
    target.typeNameCheckLayout = null;
    target.typeNameCheck = null;
    target.numberEdit = null;
    target.timeLayout = null;
    target.timeTxt = null;
    target.timeCheck = null;
    target.commitBtn = null;
    target.tipsTxt = null;
    target.aPicLayout = null;
    target.defaultAPicImg = null;
    target.tipsLayout = null;
    target.bBodyLayout = null;
    target.defaultBPicImg = null;
  }
}
