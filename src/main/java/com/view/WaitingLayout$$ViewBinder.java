/*
 * Looks up the four child views of a WaitingLayout by resource id and stores them in its fields,
 * then clears those fields again on unbind. findRequiredView fails when an id is absent from
 * source and names the quoted field in its error. So bind must run after the layout holding these
 * ids has been inflated, which WaitingLayout.findView does first.
 */
package com.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;

public class WaitingLayout$$ViewBinder<T extends com.view.WaitingLayout> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.waiting_progress, "field 'mWaitingProgress'");
    target.mWaitingProgress = finder.castView(view, R.id.waiting_progress, "field 'mWaitingProgress'");
    view = finder.findRequiredView(source, R.id.waiting_text, "field 'mWaitingText'");
    target.mWaitingText = finder.castView(view, R.id.waiting_text, "field 'mWaitingText'");
    view = finder.findRequiredView(source, R.id.wait_no_content_img, "field 'noContentImg'");
    target.noContentImg = finder.castView(view, R.id.wait_no_content_img, "field 'noContentImg'");
    view = finder.findRequiredView(source, R.id.waiting_layout, "field 'mWaitingLayout'");
    target.mWaitingLayout = finder.castView(view, R.id.waiting_layout, "field 'mWaitingLayout'");
  }

  /**
   * Drops the view references so the target no longer holds them.
   */
  @Override public void unbind(T target) {
    target.mWaitingProgress = null;
    target.mWaitingText = null;
    target.noContentImg = null;
    target.mWaitingLayout = null;
  }
}
