/*
 * Binds PropertyFeePaySuccessActivity's title-bar back area, title text and status text into its
 * fields, and sends debounced taps on the result page's return button to comebackClick. unbind
 * clears only those three fields. A view missing from the layout stops binding with the quoted
 * description.
 */
package com.brivofen.fookiiapp.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;

public class PropertyFeePaySuccessActivity$$ViewBinder<T extends PropertyFeePaySuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_left_layout, "field 'comebackLayout'");
    target.comebackLayout = finder.castView(view, R.id.pub_rgt_txt_left_layout, "field 'comebackLayout'");
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_center_title, "field 'titleTxt'");
    target.titleTxt = finder.castView(view, R.id.pub_rgt_txt_center_title, "field 'titleTxt'");
    view = finder.findRequiredView(source, R.id.property_fee_pay_success_statu_txt, "field 'paidStatuTxt'");
    target.paidStatuTxt = finder.castView(view, R.id.property_fee_pay_success_statu_txt, "field 'paidStatuTxt'");
    // This button is found only to take the listener, so no field holds it.
    view = finder.findRequiredView(source, R.id.property_fee_pay_success_comeback_btn, "method 'comebackClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.comebackClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.comebackLayout = null;
    target.titleTxt = null;
    target.paidStatuTxt = null;
  }
}
