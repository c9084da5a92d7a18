/*
 * Connects the review screen's layout to MikigooAddAppraiseActivity. bind stores the title, rating
 * bar, review input, product image, product name and loading overlay in fields. It then wires the
 * back layout to comebackClick and the submit button to appraiseBtnClick, and unbind clears the
 * six view fields. Every lookup is required, so a layout missing any of these ids makes bind fail.
 */
package com.brivofen.fookiiapp.activity.mikigoo.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;
import com.view.LoadingProgressLayout;

public class MikigooAddAppraiseActivity$$ViewBinder<T extends com.brivofen.fookiiapp.activity.mikigoo.activity.MikigooAddAppraiseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pub_rgt_img_center_title, "field 'titleTxt'");
    target.titleTxt = finder.castView(view, R.id.pub_rgt_img_center_title, "field 'titleTxt'");
    view = finder.findRequiredView(source, R.id.ratingBar1, "field 'ratingBar'");
    target.ratingBar = finder.castView(view, R.id.ratingBar1, "field 'ratingBar'");
    view = finder.findRequiredView(source, R.id.content, "field 'contentText'");
    target.contentText = finder.castView(view, R.id.content, "field 'contentText'");
    view = finder.findRequiredView(source, R.id.goods_img, "field 'goodsImg'");
    target.goodsImg = finder.castView(view, R.id.goods_img, "field 'goodsImg'");
    view = finder.findRequiredView(source, R.id.goods_name, "field 'goodsName'");
    target.goodsName = finder.castView(view, R.id.goods_name, "field 'goodsName'");
    view = finder.findRequiredView(source, R.id.add_appraise_loading_layout, "field 'loadingProgressLayout'");
    target.loadingProgressLayout = finder.castView(view, R.id.add_appraise_loading_layout, "field 'loadingProgressLayout'");
    // The back layout and the submit button get no fields; they are looked up only to attach
    // DebouncingOnClickListener, which drops a repeated tap delivered before the main thread has
    // moved past the first one.
    view = finder.findRequiredView(source, R.id.pub_rgt_img_left_layout, "method 'comebackClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.comebackClick();
      }
    });
    view = finder.findRequiredView(source, R.id.appraise_button, "method 'appraiseBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.appraiseBtnClick();
      }
    });
  }

  /**
   * Only field references are reset; the click listeners attached in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.titleTxt = null;
    target.ratingBar = null;
    target.contentText = null;
    target.goodsImg = null;
    target.goodsName = null;
    target.loadingProgressLayout = null;
  }
}
