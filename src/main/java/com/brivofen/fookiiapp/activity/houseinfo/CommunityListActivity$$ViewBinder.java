/*
 * Wires the views of a CommunityListActivity layout to that activity, for ButterKnife. For each
 * view id, bind looks the view up, stores it in the matching activity field and attaches listeners
 * that forward clicks and list item taps to the activity's handler methods. The description
 * strings given with each lookup name the field or method involved. unbind clears the stored view
 * fields.
 */
package com.brivofen.fookiiapp.activity.houseinfo;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;
import com.view.LoadingProgressLayout;
import com.widget.XListView;

public class CommunityListActivity$$ViewBinder<T extends CommunityListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView is called with a description of the field or method needing that view. The
   * same local view variable is reused for each id, so every listener is set right after its own
   * lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_center_title, "field 'titleText' and method 'stepToCityList'");
    target.titleText = finder.<TextView>castView(view, R.id.pub_rgt_txt_center_title, "field 'titleText'");
    // A debouncing click listener, so rapid repeated taps on the title do not start the city list
    // several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.stepToCityList();
      }
    });
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_right_txt, "field 'titleRightText' and method 'stepToBindCode'");
    target.titleRightText = finder.<TextView>castView(view, R.id.pub_rgt_txt_right_txt, "field 'titleRightText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.stepToBindCode();
      }
    });
    view = finder.findRequiredView(source, R.id.location_city_search_edit, "field 'searchEdit'");
    target.searchEdit = finder.<EditText>castView(view, R.id.location_city_search_edit, "field 'searchEdit'");
    // The list view is cast to AdapterView because item taps use an item-click listener rather
    // than a click listener. Its four arguments go unchanged to the activity's onItemClick.
    view = finder.findRequiredView(source, R.id.location_city_listview, "field 'listView' and method 'onItemClick'");
    target.listView = finder.<XListView>castView(view, R.id.location_city_listview, "field 'listView'");
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(
        AdapterView<?> p0,
        View p1,
        int p2,
        long p3
      ) {
        target.onItemClick(p0, p1, p2, p3);
      }
    });
    view = finder.findRequiredView(source, R.id.location_city_linearlayout, "field 'cityLayout'");
    target.cityLayout = finder.<LinearLayout>castView(view, R.id.location_city_linearlayout, "field 'cityLayout'");
    view = finder.findRequiredView(source, R.id.location_city_loading_layout, "field 'loadingProgressLayout'");
    target.loadingProgressLayout = finder.<LoadingProgressLayout>castView(view, R.id.location_city_loading_layout, "field 'loadingProgressLayout'");
    // The back layout and the search button are looked up only to attach click handlers, so no
    // field is assigned for them.
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_left_layout, "method 'comebackClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.comebackClick();
      }
    });
    view = finder.findRequiredView(source, R.id.location_city_search_btn, "method 'searchBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.searchBtnClick();
      }
    });
  }

  /**
   * Only the six view fields are set to null here. The listeners attached in bind are left on the
   * views.
   */
  @Override public void unbind(T target) {
    target.titleText = null;
    target.titleRightText = null;
    target.searchEdit = null;
    target.listView = null;
    target.cityLayout = null;
    target.loadingProgressLayout = null;
  }
}
