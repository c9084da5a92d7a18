/*
 * Wires the views of HouseKeeperDetailActivity's layout into its fields and click handlers during
 * bind, and clears those fields again in unbind. bind looks up each view in source by id, casts it
 * to the field's type and stores it on target. Two of the views also get debounced click listeners
 * that call back into the activity. unbind has to cover the same field list as bind, so that no
 * field keeps a view from a released layout.
 */
package com.brivofen.fookiiapp.activity.housekeeper;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;

/**
 * Bounded by HouseKeeperDetailActivity so the binder can assign its package-private fields
 * directly. That access only works because the binder sits in the same package.
 */
public class HouseKeeperDetailActivity$$ViewBinder<T extends HouseKeeperDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup here is required: if an id is absent from source, findRequiredView throws with
   * the quoted description in its message. A layout missing any of these ids therefore fails at
   * bind time, not later with a null field.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The back-button view is both a field and a click target, hence the combined description. The
    // listener is attached to the same view instance just stored on target.
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_left_layout, "field 'comebackLayout' and method 'comebackClick'");
    target.comebackLayout = finder.castView(view, R.id.pub_rgt_txt_left_layout, "field 'comebackLayout'");
    // DebouncingOnClickListener suppresses repeat clicks arriving in quick succession, so a rapid
    // double tap does not run comebackClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.comebackClick();
      }
    });
    // Each remaining pair finds a view and casts it through castView, which reports a wrong widget
    // type using the field description, then assigns it to target.
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_center_title, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.pub_rgt_txt_center_title, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.housekeeper_detail_loading_layout, "field 'loadingProgressLayout'");
    target.loadingProgressLayout = finder.castView(view, R.id.housekeeper_detail_loading_layout, "field 'loadingProgressLayout'");
    view = finder.findRequiredView(source, R.id.housekeeper_detail_img, "field 'housekeeperimg'");
    target.housekeeperimg = finder.castView(view, R.id.housekeeper_detail_img, "field 'housekeeperimg'");
    view = finder.findRequiredView(source, R.id.housekeeper_detail_name, "field 'housekeeperName'");
    target.housekeeperName = finder.castView(view, R.id.housekeeper_detail_name, "field 'housekeeperName'");
    view = finder.findRequiredView(source, R.id.housekeepe_type, "field 'housekeeperType'");
    target.housekeeperType = finder.castView(view, R.id.housekeepe_type, "field 'housekeeperType'");
    view = finder.findRequiredView(source, R.id.housekeepe_Id_age_gender, "field 'housekeeperIdgenderage'");
    target.housekeeperIdgenderage = finder.castView(view, R.id.housekeepe_Id_age_gender, "field 'housekeeperIdgenderage'");
    view = finder.findRequiredView(source, R.id.housekeeper_detail_subject, "field 'housekeepersubject'");
    target.housekeepersubject = finder.castView(view, R.id.housekeeper_detail_subject, "field 'housekeepersubject'");
    view = finder.findRequiredView(source, R.id.housekeeper_detail_servicecity, "field 'housekeeperServicecity'");
    target.housekeeperServicecity = finder.castView(view, R.id.housekeeper_detail_servicecity, "field 'housekeeperServicecity'");
    view = finder.findRequiredView(source, R.id.housekeeper_detail_servicezone, "field 'housekeeperServiceZone'");
    target.housekeeperServiceZone = finder.castView(view, R.id.housekeeper_detail_servicezone, "field 'housekeeperServiceZone'");
    view = finder.findRequiredView(source, R.id.housekeeper_detail_address, "field 'housekeeperaddress'");
    target.housekeeperaddress = finder.castView(view, R.id.housekeeper_detail_address, "field 'housekeeperaddress'");
    view = finder.findRequiredView(source, R.id.housekeeper_detail_nativeplace, "field 'housekeeperNativ'");
    target.housekeeperNativ = finder.castView(view, R.id.housekeeper_detail_nativeplace, "field 'housekeeperNativ'");
    view = finder.findRequiredView(source, R.id.housekeeper_detail_describe, "field 'housekeeperdescribe'");
    target.housekeeperdescribe = finder.castView(view, R.id.housekeeper_detail_describe, "field 'housekeeperdescribe'");
    view = finder.findRequiredView(source, R.id.housekeeper_detail_nametwo, "field 'housekeeperNametwo'");
    target.housekeeperNametwo = finder.castView(view, R.id.housekeeper_detail_nametwo, "field 'housekeeperNametwo'");
    view = finder.findRequiredView(source, R.id.housekeeper_detail_phone, "field 'housekeeperPhone'");
    target.housekeeperPhone = finder.castView(view, R.id.housekeeper_detail_phone, "field 'housekeeperPhone'");
    view = finder.findRequiredView(source, R.id.housekeeper_detail_verify, "field 'housekeeperDetailVerify'");
    target.housekeeperDetailVerify = finder.castView(view, R.id.housekeeper_detail_verify, "field 'housekeeperDetailVerify'");
    // The call button is only a click target and is never kept in a field, so unbind has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.housekeeper_detail_call, "method 'clickMobile'");
    // Tapping it delegates to clickMobile, which passes the action on to the presenter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickMobile();
      }
    });
  }

  /**
   * Nulls every field assigned in bind, so the activity holds no views after unbind. The click
   * listeners set on the views are not removed here.
   */
  @Override public void unbind(T target) {
    target.comebackLayout = null;
    target.titleText = null;
    target.loadingProgressLayout = null;
    target.housekeeperimg = null;
    target.housekeeperName = null;
    target.housekeeperType = null;
    target.housekeeperIdgenderage = null;
    target.housekeepersubject = null;
    target.housekeeperServicecity = null;
    target.housekeeperServiceZone = null;
    target.housekeeperaddress = null;
    target.housekeeperNativ = null;
    target.housekeeperdescribe = null;
    target.housekeeperNametwo = null;
    target.housekeeperPhone = null;
    target.housekeeperDetailVerify = null;
  }
}
