/*
 * Connects the views of a HouseInfoActivity to its fields and click handlers. bind looks up each
 * view by id in source through the Finder, casts and stores ten of them in the target's fields,
 * and wires the list's item clicks and three view clicks to the target's handler methods. unbind
 * clears those ten fields again. bind has to run before the target touches any bound field, or
 * those fields stay null.
 */
package com.brivofen.fookiiapp.activity.houseinfo;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;

public class HouseInfoActivity$$ViewBinder<T extends com.brivofen.fookiiapp.activity.houseinfo.HouseInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is missing from source rather than returning null, and the
   * quoted text names the field or method in that failure message, so a layout without one of
   * these ids stops binding at that point.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pub_rgt_img_center_title, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.pub_rgt_img_center_title, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.ziizaa_house_info_community_name, "field 'communityNameTxt'");
    target.communityNameTxt = finder.castView(view, R.id.ziizaa_house_info_community_name, "field 'communityNameTxt'");
    view = finder.findRequiredView(source, R.id.ziizaa_house_info_community_address, "field 'addressTxt'");
    target.addressTxt = finder.castView(view, R.id.ziizaa_house_info_community_address, "field 'addressTxt'");
    view = finder.findRequiredView(source, R.id.ziizaa_house_info_recorder_txt, "field 'recorderTxt'");
    target.recorderTxt = finder.castView(view, R.id.ziizaa_house_info_recorder_txt, "field 'recorderTxt'");
    // This view is both stored in mListView and given an item-click listener. The listener
    // forwards parent, row view, position and id unchanged to target.itemClick, so the activity
    // reads the clicked item from the adapter itself.
    view = finder.findRequiredView(source, R.id.ziizaa_house_info_listview, "field 'mListView' and method 'itemClick'");
    target.mListView = finder.castView(view, R.id.ziizaa_house_info_listview, "field 'mListView'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          target.itemClick(p0, p1, p2, p3);
        }
      });
    view = finder.findRequiredView(source, R.id.ziizaa_house_info_recorder_listview, "field 'recordListView'");
    target.recordListView = finder.castView(view, R.id.ziizaa_house_info_recorder_listview, "field 'recordListView'");
    view = finder.findRequiredView(source, R.id.ziizaa_house_info_no_content_layout, "field 'noContentLayout'");
    target.noContentLayout = finder.castView(view, R.id.ziizaa_house_info_no_content_layout, "field 'noContentLayout'");
    view = finder.findRequiredView(source, R.id.ziizaa_house_info_scrollview, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.ziizaa_house_info_scrollview, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.property_house_info_loading_layout, "field 'loadingProgressLayout'");
    target.loadingProgressLayout = finder.castView(view, R.id.property_house_info_loading_layout, "field 'loadingProgressLayout'");
    view = finder.findRequiredView(source, R.id.property_house_info_ptr_frame_layout, "field 'ptrFrameLayout'");
    target.ptrFrameLayout = finder.castView(view, R.id.property_house_info_ptr_frame_layout, "field 'ptrFrameLayout'");
    // The back, add and select-house views are looked up only to attach click listeners and are
    // never stored in fields. DebouncingOnClickListener drops a click that arrives right after
    // another one, so a quick double tap does not start the same screen twice or finish twice.
    view = finder.findRequiredView(source, R.id.pub_rgt_img_left_layout, "method 'comebackClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.comebackClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ziizaa_house_info_add_btn, "method 'addHouseClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.addHouseClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ziizaa_house_info_step_to_select_house_layout, "method 'stepToCommunityList'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.stepToCommunityList();
        }
      });
  }

  /**
   * Only the ten stored view fields are cleared; the listeners set in bind stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.titleText = null;
    target.communityNameTxt = null;
    target.addressTxt = null;
    target.recorderTxt = null;
    target.mListView = null;
    target.recordListView = null;
    target.noContentLayout = null;
    target.scrollView = null;
    target.loadingProgressLayout = null;
    target.ptrFrameLayout = null;
  }
}
