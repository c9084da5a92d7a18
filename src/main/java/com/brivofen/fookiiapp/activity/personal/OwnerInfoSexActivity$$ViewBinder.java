/*
 * Connects the owner-info sex choice screen to its activity. It stores the title and the three
 * check images (men, women, privacy) in fields. Taps on the back area and on each of the three
 * choice rows go to their handlers. Rows and their check images are separate views: the rows take
 * clicks and are not stored, while the images are stored so the activity can toggle their
 * visibility. `unbind` clears the four stored fields and leaves the row listeners attached.
 */
package com.brivofen.fookiiapp.activity.personal;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;

public class OwnerInfoSexActivity$$ViewBinder<T extends OwnerInfoSexActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_center_title, "field 'titleTxt'");
    target.titleTxt = finder.castView(view, R.id.pub_rgt_txt_center_title, "field 'titleTxt'");
    // The check images are looked up only for their fields; clicks are taken by the enclosing row
    // layouts bound below.
    view = finder.findRequiredView(source, R.id.zj_owner_info_sex_men_img, "field 'menImage'");
    target.menImage = finder.castView(view, R.id.zj_owner_info_sex_men_img, "field 'menImage'");
    view = finder.findRequiredView(source, R.id.zj_owner_info_sex_women_img, "field 'womenImage'");
    target.womenImage = finder.castView(view, R.id.zj_owner_info_sex_women_img, "field 'womenImage'");
    view = finder.findRequiredView(source, R.id.zj_owner_info_sex_privacy_img, "field 'privacyImage'");
    target.privacyImage = finder.castView(view, R.id.zj_owner_info_sex_privacy_img, "field 'privacyImage'");
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_left_layout, "method 'comebackClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.comebackClick();
      }
    });
    // The men row is bound only for its click, which goes to `setSexToMen`.
    view = finder.findRequiredView(source, R.id.zj_owner_info_sex_men_layout, "method 'setSexToMen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.setSexToMen();
      }
    });
    // Same pattern for the women row; a missing id fails here like the fields above.
    view = finder.findRequiredView(source, R.id.zj_owner_info_sex_women_layout, "method 'setSexToWomen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.setSexToWomen();
      }
    });
    // The privacy row completes the three choices, each wired to its own handler.
    view = finder.findRequiredView(source, R.id.zj_owner_info_sex_privacy_layout, "method 'setSexToPrivacy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.setSexToPrivacy();
      }
    });
  }

  /**
   * Row listeners are not removed; only the title and image references are cleared.
   */
  @Override public void unbind(T target) {
    target.titleTxt = null;
    target.menImage = null;
    target.womenImage = null;
    target.privacyImage = null;
  }
}
