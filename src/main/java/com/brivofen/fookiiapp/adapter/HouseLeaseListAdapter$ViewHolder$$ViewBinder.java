/*
 * Fills the image, title, type and price fields of a rental row holder from a row view, and nulls
 * them again on unbind. A holder built through ButterKnife gets all four views at once.
 */
package com.brivofen.fookiiapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;

public class HouseLeaseListAdapter$ViewHolder$$ViewBinder<T extends com.brivofen.fookiiapp.adapter.HouseLeaseListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is looked up as required, failing with the quoted field text if absent, and then cast
   * to the field's type.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.house_lease_img, "field 'houseImg'");
    target.houseImg = finder.castView(view, R.id.house_lease_img, "field 'houseImg'");
    view = finder.findRequiredView(source, R.id.house_lease_allname, "field 'houseallname'");
    target.houseallname = finder.castView(view, R.id.house_lease_allname, "field 'houseallname'");
    view = finder.findRequiredView(source, R.id.house_lease_type, "field 'houseType'");
    target.houseType = finder.castView(view, R.id.house_lease_type, "field 'houseType'");
    view = finder.findRequiredView(source, R.id.house_lease_prise, "field 'housePrise'");
    target.housePrise = finder.castView(view, R.id.house_lease_prise, "field 'housePrise'");
  }

  @Override public void unbind(T target) {
    target.houseImg = null;
    target.houseallname = null;
    target.houseType = null;
    target.housePrise = null;
  }
}
