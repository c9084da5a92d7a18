/*
 * Connects CommonSettingActivity's fields and click handlers to its layout. bind fetches each
 * required view by id and stores four of them in target fields. It gives five views debounced
 * listeners: the exit button and the notice image are both stored and clickable, while the back,
 * about and update layouts only get listeners. Each listener forwards to one activity method, and
 * only noticeOnClick receives the clicked view. unbind nulls the four fields.
 */
package com.brivofen.fookiiapp.activity.personal;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;

public class CommonSettingActivity$$ViewBinder<T extends CommonSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pub_rgt_img_center_title, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.pub_rgt_img_center_title, "field 'titleText'");
    // A single lookup serves both the field and the listener, so the stored Button is the same
    // view that forwards clicks to exitButton.
    view = finder.findRequiredView(source, R.id.exit_login_btn, "field 'exitLoginBtn' and method 'exitButton'");
    target.exitLoginBtn = finder.castView(view, R.id.exit_login_btn, "field 'exitLoginBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.exitButton();
      }
    });
    view = finder.findRequiredView(source, R.id.person_info_notice_image, "field 'noticeImage' and method 'noticeOnClick'");
    target.noticeImage = finder.castView(view, R.id.person_info_notice_image, "field 'noticeImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.noticeOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.person_center_app_update_num, "field 'updateMesageTxt'");
    target.updateMesageTxt = finder.castView(view, R.id.person_center_app_update_num, "field 'updateMesageTxt'");
    // Views used only for clicks get no field, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.pub_rgt_img_left_layout, "method 'comebackClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.comebackClick();
      }
    });
    view = finder.findRequiredView(source, R.id.person_center_app_about_layout, "method 'aboutOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.aboutOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.person_center_app_update_layout, "method 'updateOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.updateOnClick();
      }
    });
  }

  /**
   * Only fields are cleared here. The listeners stay on their views, and their handlers still hold
   * the target.
   */
  @Override public void unbind(T target) {
    target.titleText = null;
    target.exitLoginBtn = null;
    target.noticeImage = null;
    target.updateMesageTxt = null;
  }
}
