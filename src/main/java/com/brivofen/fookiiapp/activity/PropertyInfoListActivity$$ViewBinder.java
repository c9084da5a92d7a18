/*
 * Connects PropertyInfoListActivity's view fields to the inflated layout and sends taps on its two
 * tab radio buttons and its back button to the activity's handlers. bind looks up each view by id,
 * casts it to the field's type and attaches a debouncing click listener. unbind nulls the four
 * fields but leaves the listeners on the views.
 */
package com.brivofen.fookiiapp.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;

public class PropertyInfoListActivity$$ViewBinder<T extends PropertyInfoListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, with the quoted description in its message, if the id is absent, so
    // the layout must contain every id used here.
    view = finder.findRequiredView(source, R.id.property_info_left_radiobtn, "field 'leftBtn' and method 'leftClick'");
    target.leftBtn = finder.castView(view, R.id.property_info_left_radiobtn, "field 'leftBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.leftClick();
      }
    });
    view = finder.findRequiredView(source, R.id.property_info_right_btn, "field 'rightBtn' and method 'rightClick'");
    target.rightBtn = finder.castView(view, R.id.property_info_right_btn, "field 'rightBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.rightClick();
      }
    });
    view = finder.findRequiredView(source, R.id.property_info_list_viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.property_info_list_viewpager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.pub_right_img_titlebar_layout, "field 'linearLayout'");
    target.linearLayout = finder.castView(view, R.id.pub_right_img_titlebar_layout, "field 'linearLayout'");
    // The back button only gets a listener and is never stored, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.property_info_comeback, "method 'comebackClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.comebackClick();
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
