/*
 * Binds the fee record screen's two tab radio buttons, the pager, the title-bar layout and the
 * back view to the activity. Each lookup uses findRequiredView, then stores the view in a field,
 * attaches a debounced click listener that forwards to the activity's handler, or does both.
 * unbind clears only the four fields.
 */
package com.brivofen.fookiiapp.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;

public class PropertyFeeRecordActivity$$ViewBinder<T extends PropertyFeeRecordActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The left and right buttons are both stored in fields and wired to leftClick and rightClick,
    // so a tap reaches the activity through a debounced listener.
    view = finder.findRequiredView(source, R.id.property_info_left_radiobtn, "field 'leftBtn' and method 'leftClick'");
    target.leftBtn = finder.castView(view, R.id.property_info_left_radiobtn, "field 'leftBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leftClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.property_info_right_btn, "field 'rightBtn' and method 'rightClick'");
    target.rightBtn = finder.castView(view, R.id.property_info_right_btn, "field 'rightBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rightClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.property_info_list_viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.property_info_list_viewpager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.pub_right_img_titlebar_layout, "field 'linearLayout'");
    target.linearLayout = finder.castView(view, R.id.pub_right_img_titlebar_layout, "field 'linearLayout'");
    // The back view only gets a click listener and no field, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.property_info_comeback, "method 'comebackClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.comebackClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.leftBtn = null;
    target.rightBtn = null;
    target.viewPager = null;
    target.linearLayout = null;
  }
}
