/*
 * Wires OnlineRepairListActivity's annotated fields and click handlers to views found in the given
 * source, and clears those fields again. bind looks up each view id once and stores the cast view
 * in the target's field. For three ids it attaches a debouncing listener that forwards the click
 * to the target. unbind nulls the same seven fields.
 */
package com.brivofen.fookiiapp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class OnlineRepairListActivity$$ViewBinder<T extends OnlineRepairListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails if the id is absent from source, so the layout must contain
   * every id used here; the quoted text only labels the field or method in that failure message.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pub_rgt_img_right_img, "field 'rightImage'");
    target.rightImage = finder.castView(view, R.id.pub_rgt_img_right_img, "field 'rightImage'");
    view = finder.findRequiredView(source, R.id.pub_rgt_img_center_title, "field 'titleTxt'");
    target.titleTxt = finder.castView(view, R.id.pub_rgt_img_center_title, "field 'titleTxt'");
    // This single view fills the addRepairLayout field and also carries the click listener, so its
    // lookup label names both.
    view = finder.findRequiredView(source, R.id.pub_rgt_img_right_layout, "field 'addRepairLayout' and method 'addRepairClick'");
    target.addRepairLayout = finder.castView(view, R.id.pub_rgt_img_right_layout, "field 'addRepairLayout'");
    // DebouncingOnClickListener drops repeat clicks that arrive before its re-enable step runs on
    // the main thread, so a fast double tap calls addRepairClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addRepairClick();
      }
    });
    view = finder.findRequiredView(source, R.id.online_repair_list_reply_layout, "field 'replyEditLayout'");
    target.replyEditLayout = finder.castView(view, R.id.online_repair_list_reply_layout, "field 'replyEditLayout'");
    view = finder.findRequiredView(source, R.id.online_repair_list_reply_edit, "field 'replyEdit'");
    target.replyEdit = finder.castView(view, R.id.online_repair_list_reply_edit, "field 'replyEdit'");
    view = finder.findRequiredView(source, R.id.online_repair_refresh_listview, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.online_repair_refresh_listview, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.online_repair_refresh_ptrframelayout, "field 'mPtrFrameLayout'");
    target.mPtrFrameLayout = finder.castView(view, R.id.online_repair_refresh_ptrframelayout, "field 'mPtrFrameLayout'");
    // The reply button is bound only for its click, with no field, and passes the clicked view
    // through to replyOnClick.
    view = finder.findRequiredView(source, R.id.online_repair_list_reply_btn, "method 'replyOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.replyOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pub_rgt_img_left_layout, "method 'comebackClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.comebackClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the listeners set in bind stay on their views.
   */
  @Override
  public void unbind(T target) {
    target.rightImage = null;
    target.titleTxt = null;
    target.addRepairLayout = null;
    target.replyEditLayout = null;
    target.replyEdit = null;
    target.mListView = null;
    target.mPtrFrameLayout = null;
  }
}
