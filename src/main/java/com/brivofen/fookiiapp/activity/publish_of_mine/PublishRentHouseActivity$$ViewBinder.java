/*
 * Connects PublishRentHouseActivity's view fields and click handlers to the views of its content
 * layout, following ButterKnife's ViewBinder contract. bind looks up each view by resource id with
 * findRequiredView, casts it to the field's declared type with castView and stores it on the
 * target. For five clickable ids it also installs a DebouncingOnClickListener that forwards the
 * tap to a handler method on the target. unbind clears the fields that bind assigned but leaves
 * the listeners on the views. bind can only succeed once the layout holding every one of these ids
 * is in place, because each lookup is required.
 */
package com.brivofen.fookiiapp.activity.publish_of_mine;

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
 * The bound T lets one binder serve the activity or a subclass of it. Fields and handlers are
 * reached directly from this class, so they must not be private in the activity.
 */
public class PublishRentHouseActivity$$ViewBinder<T extends com.brivofen.fookiiapp.activity.publish_of_mine.PublishRentHouseActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * finder decides how ids are resolved against source. For an activity bind, source is the
   * activity itself.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each castView and setOnClickListener must run before
    // the next findRequiredView overwrites it.
    View view;
    // The description string is used only in the error raised when the id is missing from the
    // layout, and it names the field or method that needed the view.
    view = finder.findRequiredView(source, R.id.pub_rgt_img_center_title, "field 'titleTxt'");
    target.titleTxt = finder.castView(view, R.id.pub_rgt_img_center_title, "field 'titleTxt'");
    view = finder.findRequiredView(source, R.id.publish_rent_house_comunity_name_txt, "field 'houseNameTxt'");
    target.houseNameTxt = finder.castView(view, R.id.publish_rent_house_comunity_name_txt, "field 'houseNameTxt'");
    view = finder.findRequiredView(source, R.id.publish_rent_house_more_layout, "field 'moreHouseLayout'");
    target.moreHouseLayout = finder.castView(view, R.id.publish_rent_house_more_layout, "field 'moreHouseLayout'");
    view = finder.findRequiredView(source, R.id.publish_rent_house_shape_layout, "field 'houseShapeLayout'");
    target.houseShapeLayout = finder.castView(view, R.id.publish_rent_house_shape_layout, "field 'houseShapeLayout'");
    view = finder.findRequiredView(source, R.id.publish_rent_house_bedroom_count_edit, "field 'bedroomCountEdit'");
    target.bedroomCountEdit = finder.castView(view, R.id.publish_rent_house_bedroom_count_edit, "field 'bedroomCountEdit'");
    view = finder.findRequiredView(source, R.id.publish_rent_house_hall_count_edit, "field 'hallCountEdit'");
    target.hallCountEdit = finder.castView(view, R.id.publish_rent_house_hall_count_edit, "field 'hallCountEdit'");
    view = finder.findRequiredView(source, R.id.publish_rent_house_bathroom_count_edit, "field 'bathroomEdit'");
    target.bathroomEdit = finder.castView(view, R.id.publish_rent_house_bathroom_count_edit, "field 'bathroomEdit'");
    view = finder.findRequiredView(source, R.id.publish_rent_house_joint_type_layout, "field 'jointTypeLayout'");
    target.jointTypeLayout = finder.castView(view, R.id.publish_rent_house_joint_type_layout, "field 'jointTypeLayout'");
    // This view serves two purposes: it is stored as jointTypeTxt, and the listener below is
    // attached to it. One lookup therefore covers both the field and the joint-type picker.
    view = finder.findRequiredView(source, R.id.publish_rent_house_joint_type_txt, "field 'jointTypeTxt' and method 'clickJointTypeBtn'");
    target.jointTypeTxt = finder.castView(view, R.id.publish_rent_house_joint_type_txt, "field 'jointTypeTxt'");
    // DebouncingOnClickListener drops rapid repeat taps before doClick runs, so a quick double tap
    // opens the picker once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          // target is final so the anonymous listener can capture it. The handler runs on the main
          // thread when the text is tapped.
          target.clickJointTypeBtn();
        }
      });
    view = finder.findRequiredView(source, R.id.publish_rent_house_area_edit, "field 'areaEdit'");
    target.areaEdit = finder.castView(view, R.id.publish_rent_house_area_edit, "field 'areaEdit'");
    view = finder.findRequiredView(source, R.id.publish_rent_house_price_edit, "field 'priceEdit'");
    target.priceEdit = finder.castView(view, R.id.publish_rent_house_price_edit, "field 'priceEdit'");
    view = finder.findRequiredView(source, R.id.publish_rent_house_facilities_bed_check, "field 'facilitiesBedCheck'");
    target.facilitiesBedCheck = finder.castView(view, R.id.publish_rent_house_facilities_bed_check, "field 'facilitiesBedCheck'");
    view = finder.findRequiredView(source, R.id.publish_rent_house_facilities_wifi_check, "field 'facilitiesWifiCheck'");
    target.facilitiesWifiCheck = finder.castView(view, R.id.publish_rent_house_facilities_wifi_check, "field 'facilitiesWifiCheck'");
    view = finder.findRequiredView(source, R.id.publish_rent_house_facilities_tv_check, "field 'facilitiesTvCheck'");
    target.facilitiesTvCheck = finder.castView(view, R.id.publish_rent_house_facilities_tv_check, "field 'facilitiesTvCheck'");
    view = finder.findRequiredView(source, R.id.publish_rent_house_facilities_washer_check, "field 'facilitiesWasherCheck'");
    target.facilitiesWasherCheck = finder.castView(view, R.id.publish_rent_house_facilities_washer_check, "field 'facilitiesWasherCheck'");
    view = finder.findRequiredView(source, R.id.publish_rent_house_facilities_heating_check, "field 'facilitiesHeatingCheck'");
    target.facilitiesHeatingCheck = finder.castView(view, R.id.publish_rent_house_facilities_heating_check, "field 'facilitiesHeatingCheck'");
    view = finder.findRequiredView(source, R.id.publish_rent_house_facilities_air_conditioner_check, "field 'facilitiesAirConditionerCheck'");
    target.facilitiesAirConditionerCheck = finder.castView(view, R.id.publish_rent_house_facilities_air_conditioner_check, "field 'facilitiesAirConditionerCheck'");
    view = finder.findRequiredView(source, R.id.publish_rent_house_facilities_icebox_check, "field 'facilitiesIceboxCheck'");
    target.facilitiesIceboxCheck = finder.castView(view, R.id.publish_rent_house_facilities_icebox_check, "field 'facilitiesIceboxCheck'");
    view = finder.findRequiredView(source, R.id.publish_rent_house_facilities_heater_check, "field 'facilitiesHeaterCheck'");
    target.facilitiesHeaterCheck = finder.castView(view, R.id.publish_rent_house_facilities_heater_check, "field 'facilitiesHeaterCheck'");
    view = finder.findRequiredView(source, R.id.publish_rent_house_title_edit, "field 'titleEdit'");
    target.titleEdit = finder.castView(view, R.id.publish_rent_house_title_edit, "field 'titleEdit'");
    view = finder.findRequiredView(source, R.id.pubilsh_rent_house_floor_layout, "field 'floorLayout'");
    target.floorLayout = finder.castView(view, R.id.pubilsh_rent_house_floor_layout, "field 'floorLayout'");
    view = finder.findRequiredView(source, R.id.publish_rent_house_floor_edit, "field 'floorEdit'");
    target.floorEdit = finder.castView(view, R.id.publish_rent_house_floor_edit, "field 'floorEdit'");
    view = finder.findRequiredView(source, R.id.publish_rent_house_total_floor_edit, "field 'totalFloorEdit'");
    target.totalFloorEdit = finder.castView(view, R.id.publish_rent_house_total_floor_edit, "field 'totalFloorEdit'");
    view = finder.findRequiredView(source, R.id.publish_rent_house_contact_name_edit, "field 'contactEdit'");
    target.contactEdit = finder.castView(view, R.id.publish_rent_house_contact_name_edit, "field 'contactEdit'");
    view = finder.findRequiredView(source, R.id.publish_rent_house_mobile_edit, "field 'mobileEdit'");
    target.mobileEdit = finder.castView(view, R.id.publish_rent_house_mobile_edit, "field 'mobileEdit'");
    // Besides real taps, the activity's performClick fires this listener programmatically, and
    // that call also passes through the debouncing.
    view = finder.findRequiredView(source, R.id.publish_rent_house_add_image, "field 'addImg' and method 'clickAddPhotoBtn'");
    target.addImg = finder.castView(view, R.id.publish_rent_house_add_image, "field 'addImg'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.clickAddPhotoBtn();
        }
      });
    view = finder.findRequiredView(source, R.id.publish_rent_house_photo_layout, "field 'photoLayout'");
    target.photoLayout = finder.castView(view, R.id.publish_rent_house_photo_layout, "field 'photoLayout'");
    view = finder.findRequiredView(source, R.id.publish_rent_house_subcribe_edit, "field 'subcribeEdit'");
    target.subcribeEdit = finder.castView(view, R.id.publish_rent_house_subcribe_edit, "field 'subcribeEdit'");
    // The commit button gets two guards: this debouncing, and the isFastDoubleClick check inside
    // clickCommitBtn that runs before the presenter is called.
    view = finder.findRequiredView(source, R.id.publish_rent_house_commit_btn, "field 'commitBtn' and method 'clickCommitBtn'");
    target.commitBtn = finder.castView(view, R.id.publish_rent_house_commit_btn, "field 'commitBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.clickCommitBtn();
        }
      });
    // Views bound only for a method get no field, so unbind never touches them. Only their click
    // listener is set here.
    view = finder.findRequiredView(source, R.id.pub_rgt_img_left_layout, "method 'clickComebackBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.clickComebackBtn();
        }
      });
    // This clickable id is a wrapper separate from publish_rent_house_comunity_name_txt. A tap
    // anywhere in the wrapper opens the community selection, while houseNameTxt stays a plain
    // field.
    view = finder.findRequiredView(source, R.id.publish_rent_house_comunity_name_txt_and_more, "method 'clickMoreHouseBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.clickMoreHouseBtn();
        }
      });
  }

  /**
   * Nulls the 29 fields in the same order bind set them. The views keep their click listeners, but
   * the activity no longer reaches them through these fields.
   */
  @Override public void unbind(T target) {
    target.titleTxt = null;
    target.houseNameTxt = null;
    target.moreHouseLayout = null;
    target.houseShapeLayout = null;
    target.bedroomCountEdit = null;
    target.hallCountEdit = null;
    target.bathroomEdit = null;
    target.jointTypeLayout = null;
    target.jointTypeTxt = null;
    target.areaEdit = null;
    target.priceEdit = null;
    target.facilitiesBedCheck = null;
    target.facilitiesWifiCheck = null;
    target.facilitiesTvCheck = null;
    target.facilitiesWasherCheck = null;
    target.facilitiesHeatingCheck = null;
    target.facilitiesAirConditionerCheck = null;
    target.facilitiesIceboxCheck = null;
    target.facilitiesHeaterCheck = null;
    target.titleEdit = null;
    target.floorLayout = null;
    target.floorEdit = null;
    target.totalFloorEdit = null;
    target.contactEdit = null;
    target.mobileEdit = null;
    target.addImg = null;
    target.photoLayout = null;
    target.subcribeEdit = null;
    target.commitBtn = null;
  }
}
