/*
 * Wires the teacher detail screen's layout views into the fields of PrivateTeacherDetailActivity
 * and routes two clicks into it. For each id, bind looks up the required view in source, casts it
 * to the field's type and stores it on target. The back layout and the call button get debounced
 * click listeners that call comebackClick and clickMobile. unbind clears the fifteen view fields
 * again so target stops holding the views. bind has to run after the activity's content view is
 * set, because every lookup is required.
 */
package com.brivofen.fookiiapp.activity.privateteacher;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;

public class PrivateTeacherDetailActivity$$ViewBinder<T extends com.brivofen.fookiiapp.activity.privateteacher.PrivateTeacherDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error carrying this description if the layout has no such id,
    // so a renamed or removed view breaks binding at once instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_left_layout, "field 'comebackLayout' and method 'comebackClick'");
    target.comebackLayout = finder.castView(view, R.id.pub_rgt_txt_left_layout, "field 'comebackLayout'");
    // The same view serves as both a field and a click target. The debouncing listener drops
    // clicks that arrive in quick succession, so a double tap does not call comebackClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.comebackClick();
      }
    });
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_center_title, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.pub_rgt_txt_center_title, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.teacher_detail_img, "field 'teacherimg'");
    target.teacherimg = finder.castView(view, R.id.teacher_detail_img, "field 'teacherimg'");
    view = finder.findRequiredView(source, R.id.teacher_detail_name, "field 'teacherName'");
    target.teacherName = finder.castView(view, R.id.teacher_detail_name, "field 'teacherName'");
    view = finder.findRequiredView(source, R.id.teacher_Id_gender, "field 'teacherIdgender'");
    target.teacherIdgender = finder.castView(view, R.id.teacher_Id_gender, "field 'teacherIdgender'");
    view = finder.findRequiredView(source, R.id.teacher_detail_subject, "field 'teachersubject'");
    target.teachersubject = finder.castView(view, R.id.teacher_detail_subject, "field 'teachersubject'");
    view = finder.findRequiredView(source, R.id.teacher_detail_servicecity, "field 'teacherServicecity'");
    target.teacherServicecity = finder.castView(view, R.id.teacher_detail_servicecity, "field 'teacherServicecity'");
    view = finder.findRequiredView(source, R.id.teacher_detail_servicezone, "field 'teacherServiceZone'");
    target.teacherServiceZone = finder.castView(view, R.id.teacher_detail_servicezone, "field 'teacherServiceZone'");
    view = finder.findRequiredView(source, R.id.teacher_detail_address, "field 'teacheraddress'");
    target.teacheraddress = finder.castView(view, R.id.teacher_detail_address, "field 'teacheraddress'");
    view = finder.findRequiredView(source, R.id.teacher_detail_nativeplace, "field 'teacherNativ'");
    target.teacherNativ = finder.castView(view, R.id.teacher_detail_nativeplace, "field 'teacherNativ'");
    view = finder.findRequiredView(source, R.id.teacher_detail_describe, "field 'teacherdescribe'");
    target.teacherdescribe = finder.castView(view, R.id.teacher_detail_describe, "field 'teacherdescribe'");
    view = finder.findRequiredView(source, R.id.teacher_detail_nametwo, "field 'teacherNametwo'");
    target.teacherNametwo = finder.castView(view, R.id.teacher_detail_nametwo, "field 'teacherNametwo'");
    view = finder.findRequiredView(source, R.id.teacher_detail_phone, "field 'teacherPhone'");
    target.teacherPhone = finder.castView(view, R.id.teacher_detail_phone, "field 'teacherPhone'");
    view = finder.findRequiredView(source, R.id.teacher_detail_renzheng, "field 'teacherRenZheng'");
    target.teacherRenZheng = finder.castView(view, R.id.teacher_detail_renzheng, "field 'teacherRenZheng'");
    view = finder.findRequiredView(source, R.id.teacher_detail_loading_layout, "field 'loadingProgressLayout'");
    target.loadingProgressLayout = finder.castView(view, R.id.teacher_detail_loading_layout, "field 'loadingProgressLayout'");
    // The call button is looked up only to attach its listener. No field holds it, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.teacher_detail_call, "method 'clickMobile'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.clickMobile();
      }
    });
  }

  /**
   * Nulls every field that bind assigned, in the same order. The click listeners attached in bind
   * stay registered on the views.
   */
  @Override public void unbind(T target) {
    target.comebackLayout = null;
    target.titleText = null;
    target.teacherimg = null;
    target.teacherName = null;
    target.teacherIdgender = null;
    target.teachersubject = null;
    target.teacherServicecity = null;
    target.teacherServiceZone = null;
    target.teacheraddress = null;
    target.teacherNativ = null;
    target.teacherdescribe = null;
    target.teacherNametwo = null;
    target.teacherPhone = null;
    target.teacherRenZheng = null;
    target.loadingProgressLayout = null;
  }
}
