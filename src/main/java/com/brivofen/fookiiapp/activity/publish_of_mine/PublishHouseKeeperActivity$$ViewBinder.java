/*
 * Connects each view in the activity's layout to its field on PublishHouseKeeperActivity and
 * attaches the activity's click handlers to the views that need them. bind looks up each view id
 * in source through the finder, casts the view to the field's type, and sets a debouncing click
 * listener where a handler exists. unbind clears only the field references, and the click
 * listeners set in bind stay on their views. Together, the two methods keep the activity's field
 * and handler names tied to the layout ids.
 */
package com.brivofen.fookiiapp.activity.publish_of_mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;

public class PublishHouseKeeperActivity$$ViewBinder<T extends PublishHouseKeeperActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout that lacks any of these ids fails here, and the
   * quoted text names the field or method in the error. The single local view variable is reused
   * for each lookup in turn.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pub_rgt_img_center_title, "field 'titleTxt'");
    target.titleTxt = finder.castView(view, R.id.pub_rgt_img_center_title, "field 'titleTxt'");
    view = finder.findRequiredView(source, R.id.publish_nanny_pic_imageview, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.publish_nanny_pic_imageview, "field 'imageView'");
    // This view backs both a field and a handler, so its description names both. The cast and the
    // listener act on the same found view.
    view = finder.findRequiredView(source, R.id.publish_nanny_service_type_layout, "field 'linearLayout' and method 'clickServiceTypeBtn'");
    target.linearLayout = finder.castView(view, R.id.publish_nanny_service_type_layout, "field 'linearLayout'");
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still being
    // handled, so a fast double tap calls clickServiceTypeBtn once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickServiceTypeBtn();
      }
    });
    view = finder.findRequiredView(source, R.id.publish_nanny_service_type_txt, "field 'serviceTypeTxt'");
    target.serviceTypeTxt = finder.castView(view, R.id.publish_nanny_service_type_txt, "field 'serviceTypeTxt'");
    // The city widget is a TextView used as a button: tapping it calls clickCityBtn rather than
    // opening it for typing.
    view = finder.findRequiredView(source, R.id.publish_nany_city_edit, "field 'cityTxt' and method 'clickCityBtn'");
    target.cityTxt = finder.castView(view, R.id.publish_nany_city_edit, "field 'cityTxt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickCityBtn();
      }
    });
    view = finder.findRequiredView(source, R.id.publish_nany_region_edit, "field 'regionEdit'");
    target.regionEdit = finder.castView(view, R.id.publish_nany_region_edit, "field 'regionEdit'");
    view = finder.findRequiredView(source, R.id.publish_nanny_owner_name_edit, "field 'ownerNameEdit'");
    target.ownerNameEdit = finder.castView(view, R.id.publish_nanny_owner_name_edit, "field 'ownerNameEdit'");
    view = finder.findRequiredView(source, R.id.publish_nanny_mobile_edit, "field 'mobileTxt'");
    target.mobileTxt = finder.castView(view, R.id.publish_nanny_mobile_edit, "field 'mobileTxt'");
    view = finder.findRequiredView(source, R.id.publish_nanny_address_edit, "field 'addressEdit'");
    target.addressEdit = finder.castView(view, R.id.publish_nanny_address_edit, "field 'addressEdit'");
    view = finder.findRequiredView(source, R.id.publish_nanny_intro_edit, "field 'introEdit'");
    target.introEdit = finder.castView(view, R.id.publish_nanny_intro_edit, "field 'introEdit'");
    // The four radio buttons are bound as two pairs, work time and living at home. The activity
    // reads only the first button of each pair to build its "1" or "0" values.
    view = finder.findRequiredView(source, R.id.publish_nanny_time_radiobtn1, "field 'timeRadioBtn1'");
    target.timeRadioBtn1 = finder.castView(view, R.id.publish_nanny_time_radiobtn1, "field 'timeRadioBtn1'");
    view = finder.findRequiredView(source, R.id.publish_nanny_time_radiobtn2, "field 'timeRadioBtn2'");
    target.timeRadioBtn2 = finder.castView(view, R.id.publish_nanny_time_radiobtn2, "field 'timeRadioBtn2'");
    view = finder.findRequiredView(source, R.id.publish_nanny_living_home_radiobtn1, "field 'livingHomeRadioBtn1'");
    target.livingHomeRadioBtn1 = finder.castView(view, R.id.publish_nanny_living_home_radiobtn1, "field 'livingHomeRadioBtn1'");
    view = finder.findRequiredView(source, R.id.publish_nanny_living_home_radiobtn2, "field 'livingHomeRadioBtn2'");
    target.livingHomeRadioBtn2 = finder.castView(view, R.id.publish_nanny_living_home_radiobtn2, "field 'livingHomeRadioBtn2'");
    view = finder.findRequiredView(source, R.id.publish_family_education_commit_btn, "field 'commitBtn' and method 'clickCommitBtn'");
    target.commitBtn = finder.castView(view, R.id.publish_family_education_commit_btn, "field 'commitBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickCommitBtn();
      }
    });
    // The back and photo views get a handler but no field, so the found view is used only to
    // attach the listener.
    view = finder.findRequiredView(source, R.id.pub_rgt_img_left_layout, "method 'clickComebackBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickComebackBtn();
      }
    });
    // This photo id differs from publish_nanny_pic_imageview, which is bound to imageView. Tapping
    // one view starts photo selection, and the other view shows the result.
    view = finder.findRequiredView(source, R.id.publish_nanny_photo_imageview, "method 'clickSelectPhotoBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickSelectPhotoBtn();
      }
    });
  }

  /**
   * unbind nulls exactly the fields that bind assigned. Views that only received a listener have
   * no field to clear.
   */
  @Override public void unbind(T target) {
    target.titleTxt = null;
    target.imageView = null;
    target.linearLayout = null;
    target.serviceTypeTxt = null;
    target.cityTxt = null;
    target.regionEdit = null;
    target.ownerNameEdit = null;
    target.mobileTxt = null;
    target.addressEdit = null;
    target.introEdit = null;
    target.timeRadioBtn1 = null;
    target.timeRadioBtn2 = null;
    target.livingHomeRadioBtn1 = null;
    target.livingHomeRadioBtn2 = null;
    target.commitBtn = null;
  }
}
