/*
 * Fills the list row holder's view fields from a row view and clears them again. bind looks up
 * each id with findRequiredView, which fails with the quoted field description when the id is
 * absent from the layout, and castView then converts the result to the field's declared type.
 * unbind sets the same nine fields to null so the holder stops referencing the row's views.
 */
package com.brivofen.fookiiapp.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;

public class OnlineRepairListAdapter$ViewHolder$$ViewBinder<T extends OnlineRepairListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.online_repair_list_company_image, "field 'userImg'");
    target.userImg = finder.castView(view, R.id.online_repair_list_company_image, "field 'userImg'");
    view = finder.findRequiredView(source, R.id.online_repair_list_company_name, "field 'userNameTxt'");
    target.userNameTxt = finder.castView(view, R.id.online_repair_list_company_name, "field 'userNameTxt'");
    view = finder.findRequiredView(source, R.id.online_repair_list_time_txt, "field 'timeTxt'");
    target.timeTxt = finder.castView(view, R.id.online_repair_list_time_txt, "field 'timeTxt'");
    view = finder.findRequiredView(source, R.id.online_repair_list_content, "field 'contentTxt'");
    target.contentTxt = finder.castView(view, R.id.online_repair_list_content, "field 'contentTxt'");
    view = finder.findRequiredView(source, R.id.online_repair_list_pic_layout, "field 'imgLayout'");
    target.imgLayout = finder.castView(view, R.id.online_repair_list_pic_layout, "field 'imgLayout'");
    view = finder.findRequiredView(source, R.id.online_repair_list_item_reply_img, "field 'replyImg'");
    target.replyImg = finder.castView(view, R.id.online_repair_list_item_reply_img, "field 'replyImg'");
    view = finder.findRequiredView(source, R.id.online_repair_list_reply_layout, "field 'replyLayout'");
    target.replyLayout = finder.castView(view, R.id.online_repair_list_reply_layout, "field 'replyLayout'");
    view = finder.findRequiredView(source, R.id.online_repair_list_item_ratingbar, "field 'ratingBar'");
    target.ratingBar = finder.castView(view, R.id.online_repair_list_item_ratingbar, "field 'ratingBar'");
    // The divider field is a plain View, so the found view is assigned with no cast step.
    view = finder.findRequiredView(source, R.id.online_repair_list_bottom_view, "field 'lineView'");
    target.lineView = view;
  }

  /**
   * Clears exactly the nine fields that bind assigns, so a field added to the holder needs a line
   * in both methods.
   */
  @Override public void unbind(T target) {
    target.userImg = null;
    target.userNameTxt = null;
    target.timeTxt = null;
    target.contentTxt = null;
    target.imgLayout = null;
    target.replyImg = null;
    target.replyLayout = null;
    target.ratingBar = null;
    target.lineView = null;
  }
}
