/*
 * Binds four views of a MikigooProblemActivity from source into its fields and routes clicks on
 * the back layout through a debounced listener to clickComebackBtn; unbind clears the same four
 * fields.
 */
package com.brivofen.fookiiapp.activity.mikigoo.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;
import com.view.LoadingProgressLayout;

public class MikigooProblemActivity$$ViewBinder<T extends com.brivofen.fookiiapp.activity.mikigoo.activity.MikigooProblemActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The back layout is both stored as comebackLayout and used as the click target, so one lookup
    // serves both and the listener goes on that same view.
    view = finder.findRequiredView(source, R.id.pub_rgt_img_left_layout, "field 'comebackLayout' and method 'clickComebackBtn'");
    target.comebackLayout = (RelativeLayout) finder.castView(view, R.id.pub_rgt_img_left_layout, "field 'comebackLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickComebackBtn();
        }
      });
    view = finder.findRequiredView(source, R.id.pub_rgt_img_center_title, "field 'titleTxt'");
    target.titleTxt = (TextView) finder.castView(view, R.id.pub_rgt_img_center_title, "field 'titleTxt'");
    view = finder.findRequiredView(source, R.id.setting_problem_layout_webview, "field 'webView'");
    target.webView = (WebView) finder.castView(view, R.id.setting_problem_layout_webview, "field 'webView'");
    // The view with this id must be a LoadingProgressLayout, or castView fails with the quoted
    // description.
    view = finder.findRequiredView(source, R.id.mikigoo_setting_problem_loading_layout, "field 'loadingProgressLayout'");
    target.loadingProgressLayout = (LoadingProgressLayout) finder.castView(view, R.id.mikigoo_setting_problem_loading_layout, "field 'loadingProgressLayout'");
  }

  @Override
  public void unbind(T target) {
    target.comebackLayout = null;
    target.titleTxt = null;
    target.webView = null;
    target.loadingProgressLayout = null;
  }
}
