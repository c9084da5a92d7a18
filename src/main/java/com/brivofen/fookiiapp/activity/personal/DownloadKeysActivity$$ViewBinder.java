/*
 * Connects a DownloadKeysActivity to its layout. bind finds each required view by id and casts
 * five of them into target fields. It then adds debounced click listeners, so the right header
 * layout calls rightBtnClick and the left header layout calls finishView. unbind nulls the five
 * fields.
 */
package com.brivofen.fookiiapp.activity.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;
import com.view.LoadingProgressLayout;
import com.widget.XListView;

public class DownloadKeysActivity$$ViewBinder<T extends DownloadKeysActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.keys_list_listview, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.keys_list_listview, "field 'mListView'");
    // The right layout is both stored, so the activity can make it visible, and made clickable
    // through the same lookup.
    view = finder.findRequiredView(source, R.id.pub_rgt_img_right_layout, "field 'rightLayout' and method 'rightBtnClick'");
    target.rightLayout = finder.castView(view, R.id.pub_rgt_img_right_layout, "field 'rightLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.rightBtnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.pub_rgt_img_right_img, "field 'rightImage'");
    target.rightImage = finder.castView(view, R.id.pub_rgt_img_right_img, "field 'rightImage'");
    view = finder.findRequiredView(source, R.id.pub_rgt_img_center_title, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.pub_rgt_img_center_title, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.keys_list_loading_layout, "field 'loadingProgressLayout'");
    target.loadingProgressLayout = finder.castView(view, R.id.keys_list_loading_layout, "field 'loadingProgressLayout'");
    // The left layout only gets a listener, so it has no field for unbind to clear.
    view = finder.findRequiredView(source, R.id.pub_rgt_img_left_layout, "method 'finishView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.finishView();
      }
    });
  }

  /**
   * Listeners set in bind are not removed here.
   */
  @Override public void unbind(T target) {
    target.mListView = null;
    target.rightLayout = null;
    target.rightImage = null;
    target.titleText = null;
    target.loadingProgressLayout = null;
  }
}
