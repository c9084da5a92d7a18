/*
 * Fills the four view fields of a house-keeper row holder from a row view and clears them again.
 * The holder's constructor starts the bind through ButterKnife, and unbind drops the view
 * references.
 */
package com.brivofen.fookiiapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;

public class HouseKeeperListAdapter$ViewHolder$$ViewBinder<T extends com.brivofen.fookiiapp.adapter.HouseKeeperListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps. First comes a required lookup of the id in the source view, which
   * fails with the quoted field text if the layout lacks that id. Then the found view is cast to
   * the field's declared type.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.housekeeper_img, "field 'houseImg'");
    target.houseImg = finder.castView(view, R.id.housekeeper_img, "field 'houseImg'");
    view = finder.findRequiredView(source, R.id.housekeeper_name, "field 'housekeeperName'");
    target.housekeeperName = finder.castView(view, R.id.housekeeper_name, "field 'housekeeperName'");
    view = finder.findRequiredView(source, R.id.housekeeper_gender_age_service, "field 'housekeeperGenderAgeService'");
    target.housekeeperGenderAgeService = finder.castView(view, R.id.housekeeper_gender_age_service, "field 'housekeeperGenderAgeService'");
    view = finder.findRequiredView(source, R.id.housekeeper_service_address, "field 'housekeeperServiceAddress'");
    target.housekeeperServiceAddress = finder.castView(view, R.id.housekeeper_service_address, "field 'housekeeperServiceAddress'");
  }

  @Override public void unbind(T target) {
    target.houseImg = null;
    target.housekeeperName = null;
    target.housekeeperGenderAgeService = null;
    target.housekeeperServiceAddress = null;
  }
}
