/*
 * Looks up the checkbox, name text and action button of one house list row by id and stores them
 * in the matching ViewHolder fields; unbind clears the same three fields.
 */
package com.brivofen.fookiiapp.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;

public class ApproveHouseListAdapter$ViewHolder$$ViewBinder<T extends ApproveHouseListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes a required lookup and then a cast, and a missing id or a view of another type
   * fails with a message that names the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ziizaa_house_list_item_checkbox, "field 'checkBox'");
    target.checkBox = finder.castView(view, R.id.ziizaa_house_list_item_checkbox, "field 'checkBox'");
    view = finder.findRequiredView(source, R.id.ziizaa_house_list_item_name_txt, "field 'houseNameTxt'");
    target.houseNameTxt = finder.castView(view, R.id.ziizaa_house_list_item_name_txt, "field 'houseNameTxt'");
    view = finder.findRequiredView(source, R.id.ziizaa_house_list_item_delete_image, "field 'deleteHouseBtn'");
    target.deleteHouseBtn = finder.castView(view, R.id.ziizaa_house_list_item_delete_image, "field 'deleteHouseBtn'");
  }

  /**
   * Drops the holder's references to the row views.
   */
  @Override public void unbind(T target) {
    target.checkBox = null;
    target.houseNameTxt = null;
    target.deleteHouseBtn = null;
  }
}
