/*
 * Assigns the open-door record holder's two TextViews from a row view by id, failing with the
 * quoted field name when either id is missing, and sets both fields to null on unbind.
 */
package com.brivofen.fookiiapp.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;

public class OpenDoorsRecordAdapter$ViewHolder$$ViewBinder<T extends OpenDoorsRecordAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.record_for_open_doors_item_time_txt, "field 'timeTxt'");
    target.timeTxt = finder.castView(view, R.id.record_for_open_doors_item_time_txt, "field 'timeTxt'");
    view = finder.findRequiredView(source, R.id.record_for_open_doors_item_door_name_txt, "field 'doorsNameTxt'");
    target.doorsNameTxt = finder.castView(view, R.id.record_for_open_doors_item_door_name_txt, "field 'doorsNameTxt'");
  }

  /**
   * Clears the same two fields that bind sets, so the holder keeps no reference to the row's
   * views.
   */
  @Override public void unbind(T target) {
    target.timeTxt = null;
    target.doorsNameTxt = null;
  }
}
