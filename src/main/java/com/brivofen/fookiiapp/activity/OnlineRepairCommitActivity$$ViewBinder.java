/*
 * Binds the repair submission screen's views into the activity's fields. It forwards taps on the
 * submit button, the add-photo image and the back layout to commitBtnClick, addPhotoLayoutClick
 * and comebackBtnClick. Every looked-up view must exist in the layout, or bind throws. unbind
 * clears the five fields set here.
 */
package com.brivofen.fookiiapp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;

public class OnlineRepairCommitActivity$$ViewBinder<T extends OnlineRepairCommitActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pub_rgt_img_center_title, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.pub_rgt_img_center_title, "field 'titleText'");
    // This view is both a field and a click source; the listener goes on the same view just stored
    // in commitBtn.
    view = finder.findRequiredView(source, R.id.online_repair_commit_button, "field 'commitBtn' and method 'commitBtnClick'");
    target.commitBtn = finder.castView(view, R.id.online_repair_commit_button, "field 'commitBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commitBtnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.online_repair_commit_edit, "field 'contentEdit'");
    target.contentEdit = finder.castView(view, R.id.online_repair_commit_edit, "field 'contentEdit'");
    view = finder.findRequiredView(source, R.id.online_repair_commit_img_layout, "field 'imageLayout'");
    target.imageLayout = finder.castView(view, R.id.online_repair_commit_img_layout, "field 'imageLayout'");
    // Once five pictures exist, the activity sets this image to not clickable, and then this
    // listener no longer receives taps.
    view = finder.findRequiredView(source, R.id.online_repair_commit_add_photo_image, "field 'addPicImage' and method 'addPhotoLayoutClick'");
    target.addPicImage = finder.castView(view, R.id.online_repair_commit_add_photo_image, "field 'addPicImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addPhotoLayoutClick();
      }
    });
    // The back layout is wired only to a method, so unbind has no field for it.
    view = finder.findRequiredView(source, R.id.pub_rgt_img_left_layout, "method 'comebackBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.comebackBtnClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.titleText = null;
    target.commitBtn = null;
    target.contentEdit = null;
    target.imageLayout = null;
    target.addPicImage = null;
  }
}
