/*
 * Binds SystemNoticeListActivity's notice list, loading layout and header title into the target's
 * fields. It routes item clicks on the list and clicks on the left header layout to the target.
 * The item listener passes position and id to onItemClick unchanged, and that method works out
 * which entry to open. unbind nulls the three view fields while both listeners stay attached.
 */
package com.brivofen.fookiiapp.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;
import com.view.LoadingProgressLayout;
import com.widget.XListView;

public class SystemNoticeListActivity$$ViewBinder<T extends SystemNoticeListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.zj_system_notice_list_listview, "field 'mListView' and method 'onItemClick'");
    target.mListView = finder.castView(view, R.id.zj_system_notice_list_listview, "field 'mListView'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          target.onItemClick(
            p0,
            p1,
            p2,
            p3
          );
        }
      });
    view = finder.findRequiredView(source, R.id.system_notice_list_loading_layout, "field 'loadingProgressLayout'");
    target.loadingProgressLayout = finder.castView(view, R.id.system_notice_list_loading_layout, "field 'loadingProgressLayout'");
    view = finder.findRequiredView(source, R.id.pub_rgt_img_center_title, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.pub_rgt_img_center_title, "field 'titleText'");
    // The header's back layout gets a debounced listener that calls comebackClick, which finishes
    // the activity.
    view = finder.findRequiredView(source, R.id.pub_rgt_img_left_layout, "method 'comebackClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.comebackClick();
      }
    });
  }

  /**
   * Only the field references are cleared here.
   */
  @Override public void unbind(T target) {

    target.mListView = null;
    target.loadingProgressLayout = null;
    target.titleText = null;
  }
}
