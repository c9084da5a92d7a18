/*
 * Connects an AddressZipSearchActivity to its layout. bind looks up each required view by id and
 * casts it into the matching target field. It also gives the left header layout a debounced click
 * listener that forwards the clicked view to comebackOnClick. unbind nulls the three stored view
 * fields.
 */
package com.brivofen.fookiiapp.activity.personal;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;
import com.tencent.smtt.sdk.WebView;

public class AddressZipSearchActivity$$ViewBinder<T extends AddressZipSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pub_rgt_img_center_title, "field 'titleTxt'");
    target.titleTxt = finder.castView(view, R.id.pub_rgt_img_center_title, "field 'titleTxt'");
    view = finder.findRequiredView(source, R.id.webview_progress, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.webview_progress, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.tentcent_webview, "field 'webView'");
    target.webView = finder.castView(view, R.id.tentcent_webview, "field 'webView'");
    // The left layout only gets a listener and is never stored, so unbind has nothing to clear for
    // it, and the listener stays on the view.
    view = finder.findRequiredView(source, R.id.pub_rgt_img_left_layout, "method 'comebackOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.comebackOnClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.titleTxt = null;
    target.progressBar = null;
    target.webView = null;
  }
}
