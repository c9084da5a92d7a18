/*
 * Connects the fields of SystemNoticeListAdapter.ViewHolder to a row's views. bind looks up the
 * title, new-flag and time views by id and casts each to its field's type, and unbind clears all
 * three fields. The quoted field name is the label findRequiredView reports when a required view
 * is absent.
 */
package com.brivofen.fookiiapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;

public class SystemNoticeListAdapter$ViewHolder$$ViewBinder<T extends SystemNoticeListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.zj_system_notice_item_title, "field 'titleTxt'");
    target.titleTxt = finder.castView(view, R.id.zj_system_notice_item_title, "field 'titleTxt'");
    view = finder.findRequiredView(source, R.id.zj_system_notice_item_new_flag, "field 'newFlagImg'");
    target.newFlagImg = finder.castView(view, R.id.zj_system_notice_item_new_flag, "field 'newFlagImg'");
    view = finder.findRequiredView(source, R.id.zj_system_notice_item_time_txt, "field 'timeTxt'");
    target.timeTxt = finder.castView(view, R.id.zj_system_notice_item_time_txt, "field 'timeTxt'");
  }

  @Override public void unbind(T target) {
    target.titleTxt = null;
    target.newFlagImg = null;
    target.timeTxt = null;
  }
}
