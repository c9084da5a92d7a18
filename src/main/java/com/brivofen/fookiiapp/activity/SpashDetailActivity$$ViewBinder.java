/*
 * Wires SpashDetailActivity's views once its layout is set. bind looks up the title text, web view
 * and progress bar by id and casts each into the matching target field. It also puts a click
 * listener on the left header layout that calls comebackClick. unbind later nulls those fields.
 */
package com.brivofen.fookiiapp.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;

public class SpashDetailActivity$$ViewBinder<T extends SpashDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the inflated layout, so every id here
    // must exist in the screen's layout.
    view = finder.findRequiredView(source, R.id.pub_rgt_img_center_title, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.pub_rgt_img_center_title, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.home_page_detail_webview, "field 'webView'");
    target.webView = finder.castView(view, R.id.home_page_detail_webview, "field 'webView'");
    view = finder.findRequiredView(source, R.id.webview_progress, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.webview_progress, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.pub_rgt_img_left_layout, "method 'comebackClick'");
    // DebouncingOnClickListener ignores clicks that come right after one it has handled, so a
    // double tap runs comebackClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.comebackClick();
      }
    });
  }

  /**
   * Clears only the three view fields; the click listener set in bind stays on its view.
   */
  @Override public void unbind(T target) {

    target.titleText = null;
    target.webView = null;
    target.progressBar = null;
  }
}
