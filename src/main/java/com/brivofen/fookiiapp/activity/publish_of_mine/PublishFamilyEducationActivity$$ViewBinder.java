/*
 * Wires the tutoring publish screen's views to its activity. bind looks up each view by resource
 * id in the given source and casts it into the matching field of the target. It also attaches
 * click handlers that call back into the target's methods. unbind clears those fields again, so it
 * belongs after bind, once the views are no longer used. The two radio buttons share one handler,
 * which receives the clicked button so the target can tell them apart.
 */
package com.brivofen.fookiiapp.activity.publish_of_mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;

/**
 * T is bounded by the activity so this class can reach its package-private fields and handler
 * methods directly, as both sit in the same package.
 */
public class PublishFamilyEducationActivity$$ViewBinder<T extends PublishFamilyEducationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from source, so
    // every listed id must exist in the inflated layout; castView then converts the view to the
    // field's type, reporting the same description if the types do not match.
    view = finder.findRequiredView(source, R.id.pub_rgt_img_center_title, "field 'titleTxt'");
    target.titleTxt = finder.castView(view, R.id.pub_rgt_img_center_title, "field 'titleTxt'");
    view = finder.findRequiredView(source, R.id.publish_family_education_pic_imageview, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.publish_family_education_pic_imageview, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.publish_family_education_subject_edit, "field 'subjectEdit'");
    target.subjectEdit = finder.castView(view, R.id.publish_family_education_subject_edit, "field 'subjectEdit'");
    // The city text view is both stored in a field and made clickable, and tapping it opens city
    // selection through clickCityBtn.
    view = finder.findRequiredView(source, R.id.publish_family_education_city_txt, "field 'cityTxt' and method 'clickCityBtn'");
    target.cityTxt = finder.castView(view, R.id.publish_family_education_city_txt, "field 'cityTxt'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap on a
    // view does not run its handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickCityBtn();
      }
    });
    view = finder.findRequiredView(source, R.id.publish_family_education_region_eidt, "field 'regionEdit'");
    target.regionEdit = finder.castView(view, R.id.publish_family_education_region_eidt, "field 'regionEdit'");
    view = finder.findRequiredView(source, R.id.publish_family_education_contact_edit, "field 'contactTxt'");
    target.contactTxt = finder.castView(view, R.id.publish_family_education_contact_edit, "field 'contactTxt'");
    view = finder.findRequiredView(source, R.id.publish_family_education_identity_edit, "field 'identityEdit'");
    target.identityEdit = finder.castView(view, R.id.publish_family_education_identity_edit, "field 'identityEdit'");
    view = finder.findRequiredView(source, R.id.publish_family_education_tel_txt, "field 'mobileTxt'");
    target.mobileTxt = finder.castView(view, R.id.publish_family_education_tel_txt, "field 'mobileTxt'");
    view = finder.findRequiredView(source, R.id.publish_family_education_address_edit, "field 'addressEdit'");
    target.addressEdit = finder.castView(view, R.id.publish_family_education_address_edit, "field 'addressEdit'");
    view = finder.findRequiredView(source, R.id.publish_family_education_intro_edit, "field 'introEdit'");
    target.introEdit = finder.castView(view, R.id.publish_family_education_intro_edit, "field 'introEdit'");
    view = finder.findRequiredView(source, R.id.publish_family_education_radio_btn1, "field 'radioButton1' and method 'onGroupRadiCohange'");
    target.radioButton1 = finder.castView(view, R.id.publish_family_education_radio_btn1, "field 'radioButton1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // castParam casts the clicked view p0 to RadioButton, naming doClick and
        // onGroupRadiCohange in the error if the cast fails, so the handler can compare its id
        // with the first button's.
        target.onGroupRadiCohange(finder.<RadioButton>castParam(p0, "doClick", 0, "onGroupRadiCohange", 0));
      }
    });
    // The second radio button reuses the same handler, and onGroupRadiCohange picks the branch by
    // the view's id.
    view = finder.findRequiredView(source, R.id.publish_family_education_radio_btn2, "field 'radioButton2' and method 'onGroupRadiCohange'");
    target.radioButton2 = finder.castView(view, R.id.publish_family_education_radio_btn2, "field 'radioButton2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onGroupRadiCohange(finder.<RadioButton>castParam(p0, "doClick", 0, "onGroupRadiCohange", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.publish_family_education_organization_name_edit, "field 'organizationaNameEdit'");
    target.organizationaNameEdit = finder.castView(view, R.id.publish_family_education_organization_name_edit, "field 'organizationaNameEdit'");
    view = finder.findRequiredView(source, R.id.publish_family_education_organization_layout, "field 'organizationLayout'");
    target.organizationLayout = finder.castView(view, R.id.publish_family_education_organization_layout, "field 'organizationLayout'");
    // Commit clicks pass through both this debouncing listener and the Constant.isFastDoubleClick
    // check inside clickCommitBtn.
    view = finder.findRequiredView(source, R.id.publish_family_education_commit_btn, "field 'commitBtn' and method 'clickCommitBtn'");
    target.commitBtn = finder.castView(view, R.id.publish_family_education_commit_btn, "field 'commitBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickCommitBtn();
      }
    });
    // The photo view and the back view are bound only for their click handlers, with no field, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.publish_family_education_photo_imageview, "method 'clickPhotoBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickPhotoBtn();
      }
    });
    view = finder.findRequiredView(source, R.id.pub_rgt_img_left_layout, "method 'clickComebackBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickComebackBtn();
      }
    });
  }

  /**
   * Only the fields set in bind are nulled; the click listeners stay attached to the views and
   * still hold a reference to target.
   */
  @Override public void unbind(T target) {
    target.titleTxt = null;
    target.imageView = null;
    target.subjectEdit = null;
    target.cityTxt = null;
    target.regionEdit = null;
    target.contactTxt = null;
    target.identityEdit = null;
    target.mobileTxt = null;
    target.addressEdit = null;
    target.introEdit = null;
    target.radioButton1 = null;
    target.radioButton2 = null;
    target.organizationaNameEdit = null;
    target.organizationLayout = null;
    target.commitBtn = null;
  }
}
