/*
 * Connects the detail screen's layout to its fields and click handlers. bind looks up each view in
 * source by resource id, casts it into the matching field of target, and attaches debounced click
 * listeners that call target's click methods. unbind clears those fields again. Every lookup is
 * required, so bind only succeeds once the layout holding all these ids is in place.
 */
package com.brivofen.fookiiapp.activity.owner_circle;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;
import com.view.LoadingProgressLayout;

public class OwnerCircleDetailActivity$$ViewBinder<T extends OwnerCircleDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is read by a lookup followed by a cast, and views that also handle clicks get a
   * listener right after their cast.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from source. The last argument only labels that
    // error with the field or method being bound.
    view = finder.findRequiredView(source, R.id.owner_circle_detail_loading_layout, "field 'loadingProgressLayout'");
    // castView converts the view to the field's declared type through generics, so a layout view
    // of another type fails here rather than later.
    target.loadingProgressLayout = finder.castView(view, R.id.owner_circle_detail_loading_layout, "field 'loadingProgressLayout'");
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_center_title, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.pub_rgt_txt_center_title, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.ownercircle_service_time_layout, "field 'timeLayout'");
    target.timeLayout = finder.castView(view, R.id.ownercircle_service_time_layout, "field 'timeLayout'");
    view = finder.findRequiredView(source, R.id.ownercircle_service_addimg_layout, "field 'addImgLayout'");
    target.addImgLayout = finder.castView(view, R.id.ownercircle_service_addimg_layout, "field 'addImgLayout'");
    view = finder.findRequiredView(source, R.id.ownercircle_name_text, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.ownercircle_name_text, "field 'nameTv'");
    view = finder.findRequiredView(source, R.id.ownercircle_tel_text, "field 'telTv'");
    target.telTv = finder.castView(view, R.id.ownercircle_tel_text, "field 'telTv'");
    view = finder.findRequiredView(source, R.id.ownercircle_address_text, "field 'addressTv'");
    target.addressTv = finder.castView(view, R.id.ownercircle_address_text, "field 'addressTv'");
    view = finder.findRequiredView(source, R.id.ownercircle_introduce_content, "field 'introduceTv'");
    target.introduceTv = finder.castView(view, R.id.ownercircle_introduce_content, "field 'introduceTv'");
    view = finder.findRequiredView(source, R.id.ownercircle_service_time, "field 'serviceTimeTv'");
    target.serviceTimeTv = finder.castView(view, R.id.ownercircle_service_time, "field 'serviceTimeTv'");
    // One view serves both the expandImg field and the clickIntroBtn handler, so this single
    // lookup feeds both the cast and the listener.
    view = finder.findRequiredView(source, R.id.ownercircle_introduce_img, "field 'expandImg' and method 'clickIntroBtn'");
    target.expandImg = finder.castView(view, R.id.ownercircle_introduce_img, "field 'expandImg'");
    // DebouncingOnClickListener drops clicks that arrive while an earlier one is still being
    // dispatched, so a fast double tap calls clickIntroBtn once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // target is final so the listener can reach it when the click happens, long after bind
        // returns.
        target.clickIntroBtn();
      }
    });
    view = finder.findRequiredView(source, R.id.ownercircle_jubao_text, "field 'jubaoTv' and method 'clickJubaoBtn'");
    target.jubaoTv = finder.castView(view, R.id.ownercircle_jubao_text, "field 'jubaoTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickJubaoBtn();
      }
    });
    // The back layout and the phone icon are bound only for clicks. No field holds them, so unbind
    // has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_left_layout, "method 'clickComebackBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickComebackBtn();
      }
    });
    view = finder.findRequiredView(source, R.id.ownercircle_tel_img, "method 'clickTelBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickTelBtn();
      }
    });
  }

  /**
   * Nulls exactly the eleven fields set in bind. The click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.loadingProgressLayout = null;
    target.titleTv = null;
    target.timeLayout = null;
    target.addImgLayout = null;
    target.nameTv = null;
    target.telTv = null;
    target.addressTv = null;
    target.introduceTv = null;
    target.serviceTimeTv = null;
    target.expandImg = null;
    target.jubaoTv = null;
  }
}
