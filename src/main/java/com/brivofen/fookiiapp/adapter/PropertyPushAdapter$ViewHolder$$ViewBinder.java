/*
 * Connects the title, type icon, time and unread-flag views of a push-message row to
 * PropertyPushAdapter.ViewHolder when that holder's constructor calls ButterKnife.bind. unbind
 * clears the same four fields.
 */
package com.brivofen.fookiiapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;

public class PropertyPushAdapter$ViewHolder$$ViewBinder<T extends PropertyPushAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.property_push_title_txt, "field 'titleTxt'");
    target.titleTxt = finder.<TextView>castView(view, R.id.property_push_title_txt, "field 'titleTxt'");
    view = (View) finder.findRequiredView(source, R.id.property_push_item_type_image, "field 'actionImg'");
    target.actionImg = finder.<ImageView>castView(view, R.id.property_push_item_type_image, "field 'actionImg'");
    view = (View) finder.findRequiredView(source, R.id.property_push_item_time_txt, "field 'timeTxt'");
    target.timeTxt = finder.<TextView>castView(view, R.id.property_push_item_time_txt, "field 'timeTxt'");
    view = (View) finder.findRequiredView(source, R.id.property_push_item_new_flag_img, "field 'flagImg'");
    target.flagImg = finder.<ImageView>castView(view, R.id.property_push_item_new_flag_img, "field 'flagImg'");
  }

  @Override
  public void unbind(T target) {
    target.titleTxt = null;
    target.actionImg = null;
    target.timeTxt = null;
    target.flagImg = null;
  }
}
