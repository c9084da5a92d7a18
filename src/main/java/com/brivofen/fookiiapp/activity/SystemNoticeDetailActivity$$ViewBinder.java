/*
 * Binds SystemNoticeDetailActivity's header title, notice body, notice title, time text and
 * loading layout by id into the target's fields. It gives the left header layout a single
 * debounced click listener. Two target methods are bound to that same id, so the listener calls
 * comebackOnClick with the clicked view and then comebackClick. Both of those call finish. unbind
 * nulls the five view fields only.
 */
package com.brivofen.fookiiapp.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;
import com.view.LoadingProgressLayout;

public class SystemNoticeDetailActivity$$ViewBinder<T extends SystemNoticeDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pub_rgt_img_center_title, "field 'titleTxt'");
    target.titleTxt = finder.castView(view, R.id.pub_rgt_img_center_title, "field 'titleTxt'");
    view = finder.findRequiredView(source, R.id.zj_system_notice_detail_txt, "field 'textView'");
    target.textView = finder.castView(view, R.id.zj_system_notice_detail_txt, "field 'textView'");
    view = finder.findRequiredView(source, R.id.zj_system_notice_detail_title, "field 'noticeTitleTxt'");
    target.noticeTitleTxt = finder.castView(view, R.id.zj_system_notice_detail_title, "field 'noticeTitleTxt'");
    view = finder.findRequiredView(source, R.id.zj_system_notice_detail_time_txt, "field 'timeTxt'");
    target.timeTxt = finder.castView(view, R.id.zj_system_notice_detail_time_txt, "field 'timeTxt'");
    view = finder.findRequiredView(source, R.id.system_notice_detail_loading_layout, "field 'loadingProgressLayout'");
    target.loadingProgressLayout = finder.castView(view, R.id.system_notice_detail_loading_layout, "field 'loadingProgressLayout'");
    // One view backs two method bindings, so the description names both and the single listener
    // fans out to them in this order.
    view = finder.findRequiredView(source, R.id.pub_rgt_img_left_layout, "method 'comebackOnClick' and method 'comebackClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.comebackOnClick(
          p0
        );
        target.comebackClick();
      }
    });
  }

  /**
   * The shared click listener is not removed here; only the field references are dropped.
   */
  @Override public void unbind(T target) {

    target.titleTxt = null;
    target.textView = null;
    target.noticeTitleTxt = null;
    target.timeTxt = null;
    target.loadingProgressLayout = null;
  }
}
