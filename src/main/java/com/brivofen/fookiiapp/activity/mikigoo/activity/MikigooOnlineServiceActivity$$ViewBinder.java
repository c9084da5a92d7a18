/*
 * Connects MikigooOnlineServiceActivity to the views of its inflated layout through ButterKnife.
 * bind looks up each required view by id and casts it into the matching activity field. It also
 * attaches debounced click listeners that call the activity's QQ, phone and back handlers. unbind
 * nulls the same seven fields that bind assigned, so the two methods must be changed together
 * whenever a field is added or removed.
 */
package com.brivofen.fookiiapp.activity.mikigoo.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;

public class MikigooOnlineServiceActivity$$ViewBinder<T extends com.brivofen.fookiiapp.activity.mikigoo.activity.MikigooOnlineServiceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the quoted field if the id is absent from the
    // layout, so the layout must contain every id used here.
    view = finder.findRequiredView(source, R.id.pub_rgt_img_center_title, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.pub_rgt_img_center_title, "field 'titleText'");
    // One lookup serves both the field and its click handler, so the listener goes on the same
    // view instance that is cast into qq1Txt.
    view = finder.findRequiredView(source, R.id.qq1, "field 'qq1Txt' and method 'clickQQ1Btn'");
    target.qq1Txt = finder.castView(view, R.id.qq1, "field 'qq1Txt'");
    // The debouncing listener drops further clicks until the main thread has run again, so a quick
    // double tap calls clickQQ1Btn only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickQQ1Btn();
      }
    });
    view = finder.findRequiredView(source, R.id.qq2, "field 'qq2Txt' and method 'clickQQ2Btn'");
    target.qq2Txt = finder.castView(view, R.id.qq2, "field 'qq2Txt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickQQ2Btn();
      }
    });
    view = finder.findRequiredView(source, R.id.qq3, "field 'qq3Txt' and method 'clickQQ3Btn'");
    target.qq3Txt = finder.castView(view, R.id.qq3, "field 'qq3Txt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickQQ3Btn();
      }
    });
    view = finder.findRequiredView(source, R.id.mytelphone, "field 'telPhoneTxt' and method 'clickTelPhoneBtn'");
    target.telPhoneTxt = finder.castView(view, R.id.mytelphone, "field 'telPhoneTxt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickTelPhoneBtn();
      }
    });
    view = finder.findRequiredView(source, R.id.property_setting_inline_telphone_txt, "field 'serviceTimeTxt'");
    target.serviceTimeTxt = finder.castView(view, R.id.property_setting_inline_telphone_txt, "field 'serviceTimeTxt'");
    view = finder.findRequiredView(source, R.id.setting_inline_service, "field 'loadingProgressLayout'");
    target.loadingProgressLayout = finder.castView(view, R.id.setting_inline_service, "field 'loadingProgressLayout'");
    // The back button has a handler but no field, which is why nothing for it appears in unbind.
    view = finder.findRequiredView(source, R.id.pub_rgt_img_left_layout, "method 'clickComebackBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickComebackBtn();
      }
    });
  }

  /**
   * ButterKnife.unbind in the activity's onDestroy reaches this method, which clears only the
   * fields; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.titleText = null;
    target.qq1Txt = null;
    target.qq2Txt = null;
    target.qq3Txt = null;
    target.telPhoneTxt = null;
    target.serviceTimeTxt = null;
    target.loadingProgressLayout = null;
  }
}
