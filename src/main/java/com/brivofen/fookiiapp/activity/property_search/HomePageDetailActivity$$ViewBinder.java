/*
 * Generated binding that connects the detail screen's layout views to its fields and its back
 * button to its handler. bind looks up each required view by id, casts it to the field's type and
 * assigns it, then attaches a click listener. unbind clears the three view fields so the screen no
 * longer holds those views.
 */
package com.brivofen.fookiiapp.activity.property_search;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;

public class HomePageDetailActivity$$ViewBinder<T extends com.brivofen.fookiiapp.activity.property_search.HomePageDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview_parent, "field 'mWebviewParent'");
    target.mWebviewParent = finder.<FrameLayout>castView(view, R.id.webview_parent, "field 'mWebviewParent'");
    view = finder.findRequiredView(source, R.id.pub_rgt_img_center_title, "field 'titleText'");
    target.titleText = finder.<TextView>castView(view, R.id.pub_rgt_img_center_title, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.webview_progress, "field 'progressBar'");
    target.progressBar = finder.<ProgressBar>castView(view, R.id.webview_progress, "field 'progressBar'");
    // The back layout is bound to a method rather than a field, so only a listener is attached.
    // The debouncing listener drops clicks that arrive in quick succession.
    view = finder.findRequiredView(source, R.id.pub_rgt_img_left_layout, "method 'clickComebackBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clickComebackBtn();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mWebviewParent = null;
    target.titleText = null;
    target.progressBar = null;
  }
}
