/*
 * Connects a MikigooGoodsBuyActivity's view fields to its layout and routes its user events back
 * to it. bind looks up each required view by id from source through the Finder and casts it into
 * the matching target field. It attaches a text watcher to the quantity box, and debounced click
 * listeners to the reduce, increase, back and commit controls, each forwarding to the target's
 * handler method. unbind nulls the same thirteen fields, and bind must run before the target reads
 * any of them.
 */
package com.brivofen.fookiiapp.activity.mikigoo.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;

public class MikigooGoodsBuyActivity$$ViewBinder<T extends MikigooGoodsBuyActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout lacking one of these ids makes bind fail with
   * an error built from the quoted description, rather than leaving a null field behind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.goods_attr_image, "field 'goodImage'");
    target.goodImage = finder.castView(view, R.id.goods_attr_image, "field 'goodImage'");
    view = finder.findRequiredView(source, R.id.goods_attr_name_text, "field 'goodNameText'");
    target.goodNameText = finder.castView(view, R.id.goods_attr_name_text, "field 'goodNameText'");
    view = finder.findRequiredView(source, R.id.goods_attr_price_text, "field 'goodPriceText'");
    target.goodPriceText = finder.castView(view, R.id.goods_attr_price_text, "field 'goodPriceText'");
    // The quantity box is both a field and an event source, so its description names the field and
    // the method for error reporting.
    view = finder.findRequiredView(source, R.id.goods_attr_num_edit, "field 'goodNumEdit' and method 'textChangeListener'");
    target.goodNumEdit = finder.castView(view, R.id.goods_attr_num_edit, "field 'goodNumEdit'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.textChangeListener();
      }
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }
      @Override public void afterTextChanged(Editable s) {
      }
    });
    view = finder.findRequiredView(source, R.id.goods_attr_stock_num_text, "field 'goodStoreText'");
    target.goodStoreText = finder.castView(view, R.id.goods_attr_stock_num_text, "field 'goodStoreText'");
    view = finder.findRequiredView(source, R.id.goods_attr_layout, "field 'prodAttrLayout'");
    target.prodAttrLayout = finder.castView(view, R.id.goods_attr_layout, "field 'prodAttrLayout'");
    view = finder.findRequiredView(source, R.id.goods_attr_total_price_layout, "field 'totalPriceLayout'");
    target.totalPriceLayout = finder.castView(view, R.id.goods_attr_total_price_layout, "field 'totalPriceLayout'");
    view = finder.findRequiredView(source, R.id.goods_attr_total_price_txt, "field 'totalPriceText'");
    target.totalPriceText = finder.castView(view, R.id.goods_attr_total_price_txt, "field 'totalPriceText'");
    view = finder.findRequiredView(source, R.id.goods_attr_num_reduce_button, "field 'numReduceButton' and method 'reduceButtonClick'");
    target.numReduceButton = finder.castView(view, R.id.goods_attr_num_reduce_button, "field 'numReduceButton'");
    // DebouncingOnClickListener swallows a repeat click that arrives before its re-enable step
    // runs, which guards the handlers against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.reduceButtonClick();
      }
    });
    view = finder.findRequiredView(source, R.id.goods_attr_num_increase_button, "field 'numIncreaseBtn' and method 'increaceBtnClick'");
    target.numIncreaseBtn = finder.castView(view, R.id.goods_attr_num_increase_button, "field 'numIncreaseBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.increaceBtnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.pub_rgt_img_center_title, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.pub_rgt_img_center_title, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.pub_rgt_img_left_layout, "field 'comebackLayout' and method 'comebackClick'");
    target.comebackLayout = finder.castView(view, R.id.pub_rgt_img_left_layout, "field 'comebackLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.comebackClick();
      }
    });
    view = finder.findRequiredView(source, R.id.goods_attr_commit_button, "field 'commitButton' and method 'commitBtnClick'");
    target.commitButton = finder.castView(view, R.id.goods_attr_commit_button, "field 'commitButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.commitBtnClick();
      }
    });
  }

  /**
   * Only the field references are cleared; the listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.goodImage = null;
    target.goodNameText = null;
    target.goodPriceText = null;
    target.goodNumEdit = null;
    target.goodStoreText = null;
    target.prodAttrLayout = null;
    target.totalPriceLayout = null;
    target.totalPriceText = null;
    target.numReduceButton = null;
    target.numIncreaseBtn = null;
    target.titleText = null;
    target.comebackLayout = null;
    target.commitButton = null;
  }
}
