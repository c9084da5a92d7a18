/*
 * Wires the report screen's views and click handlers into its activity. bind looks up each
 * required view by resource id in the source, casts it and stores it in the target's field, then
 * attaches debounced click listeners that forward the back and commit views to the target's
 * methods. unbind clears the six view fields so the target drops its references; the click
 * listeners set on the two views are not removed there. bind must run before the target reads any
 * of these fields.
 */
package com.brivofen.fookiiapp.activity.owner_circle;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;

public class OwnerCircleJubaoActivity$$ViewBinder<T extends com.brivofen.fookiiapp.activity.owner_circle.OwnerCircleJubaoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source, and the quoted text names the
    // field in that failure message.
    view = finder.findRequiredView(source, R.id.pub_rgt_img_center_title, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.pub_rgt_img_center_title, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.ownercircle_jubao_introduce_msg, "field 'introduceTv'");
    target.introduceTv = finder.castView(view, R.id.ownercircle_jubao_introduce_msg, "field 'introduceTv'");
    view = finder.findRequiredView(source, R.id.ownercircle_jubao_tel_msg, "field 'telTv'");
    target.telTv = finder.castView(view, R.id.ownercircle_jubao_tel_msg, "field 'telTv'");
    view = finder.findRequiredView(source, R.id.ownercircle_jubao_radiogp, "field 'jubaoRg'");
    target.jubaoRg = finder.castView(view, R.id.ownercircle_jubao_radiogp, "field 'jubaoRg'");
    view = finder.findRequiredView(source, R.id.ownercircle_jubao_false_btn, "field 'falseBtn'");
    target.falseBtn = finder.castView(view, R.id.ownercircle_jubao_false_btn, "field 'falseBtn'");
    view = finder.findRequiredView(source, R.id.ownercircle_jubao_tel_btn, "field 'telBtn'");
    target.telBtn = finder.castView(view, R.id.ownercircle_jubao_tel_btn, "field 'telBtn'");
    view = finder.findRequiredView(source, R.id.pub_rgt_img_left_layout, "method 'clickComebackBtn'");
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap runs
    // the handler only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.clickComebackBtn();
        }
      });
    view = finder.findRequiredView(source, R.id.ownercircle_jubao_commit, "method 'clickCommitBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.clickCommitBtn();
        }
      });
  }

  /**
   * Only the bound fields are nulled here.
   */
  @Override
  public void unbind(T target) {
    target.titleText = null;
    target.introduceTv = null;
    target.telTv = null;
    target.jubaoRg = null;
    target.falseBtn = null;
    target.telBtn = null;
  }
}
