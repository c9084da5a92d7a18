/*
 * Wires MikigooSettingActivity's views for ButterKnife. bind looks up seven required TextViews in
 * source and stores them in the target's fields, then attaches debounced click listeners to eleven
 * views, each forwarding to one click method on the target. unbind clears only the seven view
 * fields, and the listeners stay on the views. bind must run after the target's layout is
 * inflated, because every lookup is required.
 */
package com.brivofen.fookiiapp.activity.mikigoo.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;

public class MikigooSettingActivity$$ViewBinder<T extends MikigooSettingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is found with findRequiredView and then cast to the field's type. The quoted text
   * names the field or method in the error ButterKnife raises when the id is absent from source,
   * so a missing view fails the whole bind rather than leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pub_rgt_img_center_title, "field 'title'");
    target.title = finder.castView(view, R.id.pub_rgt_img_center_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.number_1, "field 'num_1'");
    target.num_1 = finder.castView(view, R.id.number_1, "field 'num_1'");
    view = finder.findRequiredView(source, R.id.number_2, "field 'num_2'");
    target.num_2 = finder.castView(view, R.id.number_2, "field 'num_2'");
    view = finder.findRequiredView(source, R.id.number_3, "field 'num_3'");
    target.num_3 = finder.castView(view, R.id.number_3, "field 'num_3'");
    view = finder.findRequiredView(source, R.id.number_4, "field 'num_4'");
    target.num_4 = finder.castView(view, R.id.number_4, "field 'num_4'");
    view = finder.findRequiredView(source, R.id.number_5, "field 'num_5'");
    target.num_5 = finder.castView(view, R.id.number_5, "field 'num_5'");
    view = finder.findRequiredView(source, R.id.ecom_special_content_text1, "field 'ecomSpecialText'");
    target.ecomSpecialText = finder.castView(view, R.id.ecom_special_content_text1, "field 'ecomSpecialText'");
    // From here on the view is only needed to hang a listener on, so it is neither cast nor
    // stored. The five state views open the order list filtered by status.
    view = finder.findRequiredView(source, R.id.state_1, "method 'clickStateNum1'");
    // ButterKnife's debouncing listener ignores further clicks until the main thread has posted
    // back, so a quick double tap runs the target method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickStateNum1();
      }
    });
    view = finder.findRequiredView(source, R.id.state_2, "method 'clickStateNum2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickStateNum2();
      }
    });
    view = finder.findRequiredView(source, R.id.state_3, "method 'clickStateNum3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickStateNum3();
      }
    });
    view = finder.findRequiredView(source, R.id.state_4, "method 'clickStateNum4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickStateNum4();
      }
    });
    view = finder.findRequiredView(source, R.id.state_5, "method 'clickStateNum5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickStateNum5();
      }
    });
    view = finder.findRequiredView(source, R.id.person_info_dingdan_layout, "method 'clickAllOrderBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickAllOrderBtn();
      }
    });
    // The left title-bar area acts as the back button and finishes the activity.
    view = finder.findRequiredView(source, R.id.pub_rgt_img_left_layout, "method 'clickComebackBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickComebackBtn();
      }
    });
    view = finder.findRequiredView(source, R.id.person_info_shoucan_layout, "method 'clickCollectionBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickCollectionBtn();
      }
    });
    view = finder.findRequiredView(source, R.id.person_info_online_layout, "method 'clickServiceOnlineBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickServiceOnlineBtn();
      }
    });
    view = finder.findRequiredView(source, R.id.person_info_problem_layout, "method 'clickProblemBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickProblemBtn();
      }
    });
    // Tapping this layout shows or hides ecomSpecialText through clickSpecialContentBtn.
    view = finder.findRequiredView(source, R.id.ecom_special_content_layout, "method 'clickSpecialContentBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickSpecialContentBtn();
      }
    });
  }

  /**
   * Only the fields are nulled, so the target no longer holds the views. The click listeners set
   * in bind are not removed and still refer to the target.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.num_1 = null;
    target.num_2 = null;
    target.num_3 = null;
    target.num_4 = null;
    target.num_5 = null;
    target.ecomSpecialText = null;
  }
}
