/*
 * Butter Knife binder for LoadingProgressLayout: bind looks up each of the six views by id in
 * source and casts it into the matching package-visible field, and unbind sets those fields back
 * to null. findRequiredView fails when an id is not found, and the quoted field description names
 * the field in that failure.
 */
package com.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;

public class LoadingProgressLayout$$ViewBinder<T extends LoadingProgressLayout> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.loading_progress_linearlayout, "field 'bodyLayout'");
    target.bodyLayout = (LinearLayout) finder.castView(view, R.id.loading_progress_linearlayout, "field 'bodyLayout'");
    view = finder.findRequiredView(source, R.id.loading_data_layout, "field 'loadingLayout'");
    target.loadingLayout = (LinearLayout) finder.castView(view, R.id.loading_data_layout, "field 'loadingLayout'");
    view = finder.findRequiredView(source, R.id.loading_progress_txt, "field 'loadingTxt'");
    target.loadingTxt = (TextView) finder.castView(view, R.id.loading_progress_txt, "field 'loadingTxt'");
    view = finder.findRequiredView(source, R.id.loading_no_data_layout, "field 'noContentLayout'");
    target.noContentLayout = (LinearLayout) finder.castView(view, R.id.loading_no_data_layout, "field 'noContentLayout'");
    view = finder.findRequiredView(source, R.id.loading_no_data_img, "field 'noContentImg'");
    target.noContentImg = (ImageView) finder.castView(view, R.id.loading_no_data_img, "field 'noContentImg'");
    view = finder.findRequiredView(source, R.id.loading_no_data_txt, "field 'noContentTxt'");
    target.noContentTxt = (TextView) finder.castView(view, R.id.loading_no_data_txt, "field 'noContentTxt'");
  }

  @Override
  public void unbind(T target) {
    target.bodyLayout = null;
    target.loadingLayout = null;
    target.loadingTxt = null;
    target.noContentLayout = null;
    target.noContentImg = null;
    target.noContentTxt = null;
  }
}
