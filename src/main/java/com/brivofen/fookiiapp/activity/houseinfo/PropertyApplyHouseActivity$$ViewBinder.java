/*
 * Looks up each view the apply-house screen needs in the given source, stores it in the matching
 * field of the target activity, and attaches debounced click listeners that call the activity's
 * handlers. Every lookup goes through findRequiredView, so an absent id stops binding, and the
 * description text names the field and method for that error. unbind later clears the stored
 * fields.
 */
package com.brivofen.fookiiapp.activity.houseinfo;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;

public class PropertyApplyHouseActivity$$ViewBinder<T extends PropertyApplyHouseActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The single view variable is reused for every lookup, so each cast and listener must follow its
   * own findRequiredView before the next lookup overwrites it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_center_title, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.pub_rgt_txt_center_title, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_right_txt, "field 'commitTxt' and method 'commitBtnClick'");
    target.commitTxt = finder.castView(view, R.id.pub_rgt_txt_right_txt, "field 'commitTxt'");
    // The commit text doubles as the submit button; the debouncing listener filters clicks that
    // arrive in quick succession before calling commitBtnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.commitBtnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.zj_property_house_select_city_txt, "field 'cityTxt' and method 'stepToSelectCity'");
    target.cityTxt = finder.castView(view, R.id.zj_property_house_select_city_txt, "field 'cityTxt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.stepToSelectCity();
      }
    });
    view = finder.findRequiredView(source, R.id.zj_property_house_select_community_txt, "field 'communityTxt' and method 'stepToSelectCommunity'");
    target.communityTxt = finder.castView(view, R.id.zj_property_house_select_community_txt, "field 'communityTxt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.stepToSelectCommunity();
      }
    });
    view = finder.findRequiredView(source, R.id.zj_property_house_select_house_txt, "field 'houseTxt' and method 'stepToSelectHouse'");
    target.houseTxt = finder.castView(view, R.id.zj_property_house_select_house_txt, "field 'houseTxt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.stepToSelectHouse();
      }
    });
    view = finder.findRequiredView(source, R.id.zj_property_house_edit_name_txt, "field 'ownerNameEdit'");
    target.ownerNameEdit = finder.castView(view, R.id.zj_property_house_edit_name_txt, "field 'ownerNameEdit'");
    // The back area is looked up only to attach a listener and has no field, so unbind has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_left_layout, "method 'comebackClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.comebackClick();
      }
    });
  }

  /**
   * Nulls all six view fields so the activity stops referencing the views; the listeners set in
   * bind are not removed here.
   */
  @Override public void unbind(T target) {
    target.titleText = null;
    target.commitTxt = null;
    target.cityTxt = null;
    target.communityTxt = null;
    target.houseTxt = null;
    target.ownerNameEdit = null;
  }
}
