/*
 * Fills the five view fields of a PrivateTeacherAdapter.ViewHolder from an inflated row, and
 * clears them again. bind looks up each required id in the source and casts it to the field's
 * type. It fails, naming the quoted field, when an id is missing or the view class does not fit.
 */
package com.brivofen.fookiiapp.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;

public class PrivateTeacherAdapter$ViewHolder$$ViewBinder<T extends PrivateTeacherAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.private_teacher_img, "field 'teacherImg'");
    target.teacherImg = finder.castView(view, R.id.private_teacher_img, "field 'teacherImg'");
    view = (View) finder.findRequiredView(source, R.id.teacher_name, "field 'teacherName'");
    target.teacherName = finder.castView(view, R.id.teacher_name, "field 'teacherName'");
    view = (View) finder.findRequiredView(source, R.id.teacher_gender_subject, "field 'teacherGenderSubject'");
    target.teacherGenderSubject = finder.castView(view, R.id.teacher_gender_subject, "field 'teacherGenderSubject'");
    view = (View) finder.findRequiredView(source, R.id.teacher_serviceregion, "field 'teacherServiceregion'");
    target.teacherServiceregion = finder.castView(view, R.id.teacher_serviceregion, "field 'teacherServiceregion'");
    view = (View) finder.findRequiredView(source, R.id.teacher_personal, "field 'teacherPersonal'");
    target.teacherPersonal = finder.castView(view, R.id.teacher_personal, "field 'teacherPersonal'");
  }

  /**
   * Sets the same five fields to null, so the holder no longer keeps the row's views reachable.
   */
  @Override public void unbind(T target) {
    target.teacherImg = null;
    target.teacherName = null;
    target.teacherGenderSubject = null;
    target.teacherServiceregion = null;
    target.teacherPersonal = null;
  }
}
