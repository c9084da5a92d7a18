/*
 * Binds the appraisal screen's views into the activity's fields and wires its taps. bind looks up
 * each view by id in source, casts it to the field's type and stores it on target. It also
 * attaches listeners that forward to the activity's commitClick, picItemClick and comebackClick.
 * unbind clears the same nine view fields. bind must run before the activity reads any of these
 * fields, because until then they are null.
 */
package com.brivofen.fookiiapp.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;
import com.view.CircularImage;
import com.view.InitGridView;

public class OnlineRepairAppraiseActivity$$ViewBinder<T extends OnlineRepairAppraiseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the layout, and the quoted text names
    // the field in that error message.
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_center_title, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.pub_rgt_txt_center_title, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_right_txt, "field 'commitBtn' and method 'commitClick'");
    target.commitBtn = finder.castView(view, R.id.pub_rgt_txt_right_txt, "field 'commitBtn'");
    // DebouncingOnClickListener drops taps that arrive while an earlier one is still being
    // handled, so a quick double tap normally calls commitClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commitClick();
      }
    });
    view = finder.findRequiredView(source, R.id.online_repair_appraise_company_image, "field 'corpLogoImg'");
    target.corpLogoImg = finder.castView(view, R.id.online_repair_appraise_company_image, "field 'corpLogoImg'");
    view = finder.findRequiredView(source, R.id.online_repair_appraise_company_name, "field 'corpNameTxt'");
    target.corpNameTxt = finder.castView(view, R.id.online_repair_appraise_company_name, "field 'corpNameTxt'");
    view = finder.findRequiredView(source, R.id.online_repair_appraise_time_txt, "field 'timeTxt'");
    target.timeTxt = finder.castView(view, R.id.online_repair_appraise_time_txt, "field 'timeTxt'");
    view = finder.findRequiredView(source, R.id.online_repair_appraise_content, "field 'contentTxt'");
    target.contentTxt = finder.castView(view, R.id.online_repair_appraise_content, "field 'contentTxt'");
    view = finder.findRequiredView(source, R.id.online_repair_appraise_pic_layout, "field 'gridView' and method 'picItemClick'");
    target.gridView = finder.castView(view, R.id.online_repair_appraise_pic_layout, "field 'gridView'");
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.picItemClick(p0,p1,p2,p3);
      }
    });
    view = finder.findRequiredView(source, R.id.online_repair_appraise_ratingbar, "field 'appaiseRatingBar'");
    target.appaiseRatingBar = finder.castView(view, R.id.online_repair_appraise_ratingbar, "field 'appaiseRatingBar'");
    view = finder.findRequiredView(source, R.id.online_repair_appraise_edit, "field 'appraiseEdit'");
    target.appraiseEdit = finder.castView(view, R.id.online_repair_appraise_edit, "field 'appraiseEdit'");
    // The back layout gets only a listener and no field, so unbind has nothing of it to clear.
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_left_layout, "method 'comebackClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.comebackClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.titleText = null;
    target.commitBtn = null;
    target.corpLogoImg = null;
    target.corpNameTxt = null;
    target.timeTxt = null;
    target.contentTxt = null;
    target.gridView = null;
    target.appaiseRatingBar = null;
    target.appraiseEdit = null;
  }
}
