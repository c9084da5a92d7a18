/*
 * Connects the order list layout to its activity. bind looks up each required view in the given
 * source by id and casts it into the matching field of the target. For clickable views it adds a
 * debounced listener that calls the target's handler. The left and right radio buttons get both a
 * field and a handler, while the two back controls get only a handler. unbind clears the six view
 * fields and leaves the listeners on their views.
 */
package com.brivofen.fookiiapp.activity.promotion;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;

public class OrderListActivity$$ViewBinder<T extends OrderListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is used only in the error raised when the id is missing, so a layout
    // without this view fails at bind time rather than later through a null field.
    view = finder.findRequiredView(source, R.id.property_info_left_radiobtn, "field 'leftBtn' and method 'leftClick'");
    target.leftBtn = finder.castView(view, R.id.property_info_left_radiobtn, "field 'leftBtn'");
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a quick double tap calls leftClick once.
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
    view = finder.findRequiredView(source, R.id.ziizaa_property_info_relay, "field 'ziizaainforelay'");
    target.ziizaainforelay = finder.castView(view, R.id.ziizaa_property_info_relay, "field 'ziizaainforelay'");
    view = finder.findRequiredView(source, R.id.pub_right_img_titlebar_layout, "field 'pubtitlebarlayout'");
    target.pubtitlebarlayout = finder.castView(view, R.id.pub_right_img_titlebar_layout, "field 'pubtitlebarlayout'");
    view = finder.findRequiredView(source, R.id.pub_rgt_img_center_title, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.pub_rgt_img_center_title, "field 'titleText'");
    // Only a handler is attached here, and the target keeps no reference to this view, so unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.property_info_comeback, "method 'comebackClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.comebackClick();
      }
    });
    view = finder.findRequiredView(source, R.id.pub_rgt_img_left_layout, "method 'gobackClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.gobackClick();
      }
    });
  }

  /**
   * Nulls exactly the six fields assigned in bind; the click listeners set there stay attached to
   * their views.
   */
  @Override public void unbind(T target) {
    target.leftBtn = null;
    target.rightBtn = null;
    target.viewPager = null;
    target.ziizaainforelay = null;
    target.pubtitlebarlayout = null;
    target.titleText = null;
  }
}
