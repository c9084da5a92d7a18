/*
 * Connects PromotionGoodsListActivity to its views. bind looks up the title text, the loading
 * layout and the list view by id and stores each in the activity's matching field. It also puts a
 * click handler on the back layout that calls clickComebackBtn, and unbind clears the three field
 * references again.
 */
package com.brivofen.fookiiapp.activity.promotion;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;
import com.view.LoadingProgressLayout;
import com.widget.XListView;

// Generated code from Butter Knife. Do not modify!
public class PromotionGoodsListActivity$$ViewBinder<T extends PromotionGoodsListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is not in the bound view tree, so all three ids must exist
    // in the layout the activity inflates.
    view = finder.findRequiredView(source, R.id.pub_rgt_img_center_title, "field 'titleTxt'");
    target.titleTxt = finder.castView(view, R.id.pub_rgt_img_center_title, "field 'titleTxt'");
    view = finder.findRequiredView(source, R.id.specical_events_list_loading_layout, "field 'loadingProgressLayout'");
    target.loadingProgressLayout = finder.castView(view, R.id.specical_events_list_loading_layout, "field 'loadingProgressLayout'");
    view = finder.findRequiredView(source, R.id.specical_events_list_listview, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.specical_events_list_listview, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.pub_rgt_img_left_layout, "method 'clickComebackBtn'");
    // The debouncing listener drops a click that comes too soon after another, so a fast double
    // tap on the back layout does not call clickComebackBtn twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clickComebackBtn();
      }
    });
  }

  /**
   * Only the field references are cleared, and the click listener stays attached to the back
   * layout.
   */
  @Override public void unbind(T target) {
    target.titleTxt = null;
    target.loadingProgressLayout = null;
    target.mListView = null;
  }
}
