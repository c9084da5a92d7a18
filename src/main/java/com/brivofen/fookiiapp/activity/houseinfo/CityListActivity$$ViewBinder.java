/*
 * Wires CityListActivity's seven view fields to the layout and connects four user actions: the
 * back area, the current-location city text, the search button and taps on list rows. Each
 * required view is located by id and cast into its target field. unbind sets all seven fields back
 * to null.
 */
package com.brivofen.fookiiapp.activity.houseinfo;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;

public class CityListActivity$$ViewBinder<T extends CityListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The back area is kept as comebackLayout and also triggers comebackClick through a debounced
    // listener.
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_left_layout, "field 'comebackLayout' and method 'comebackClick'");
    target.comebackLayout = finder.castView(view, R.id.pub_rgt_txt_left_layout, "field 'comebackLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.comebackClick();
      }
    });
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_center_title, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.pub_rgt_txt_center_title, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.location_city_search_edit, "field 'searchEdit'");
    target.searchEdit = finder.castView(view, R.id.location_city_search_edit, "field 'searchEdit'");
    // Row taps use a plain AdapterView listener, not a debounced one. It forwards parent, row
    // view, position and id unchanged to onItemClick.
    view = finder.findRequiredView(source, R.id.location_city_listview, "field 'listView' and method 'onItemClick'");
    target.listView = finder.castView(view, R.id.location_city_listview, "field 'listView'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3
        ) {
          target.onItemClick(p0, p1, p2, p3);
        }
      });
    // The location city text fills locCityTxt and also acts as a shortcut that picks that city
    // through locationCityClick.
    view = finder.findRequiredView(source, R.id.location_city_name_text, "field 'locCityTxt' and method 'locationCityClick'");
    target.locCityTxt = finder.castView(view, R.id.location_city_name_text, "field 'locCityTxt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.locationCityClick();
      }
    });
    view = finder.findRequiredView(source, R.id.location_city_linearlayout, "field 'cityLayout'");
    target.cityLayout = finder.castView(view, R.id.location_city_linearlayout, "field 'cityLayout'");
    view = finder.findRequiredView(source, R.id.location_city_loading_layout, "field 'loadingProgressLayout'");
    target.loadingProgressLayout = finder.castView(view, R.id.location_city_loading_layout, "field 'loadingProgressLayout'");
    // The search button gets no field in this binder; it only receives the listener that runs
    // searchBtnClick.
    view = finder.findRequiredView(source, R.id.location_city_search_btn, "method 'searchBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.searchBtnClick();
      }
    });
  }

  /**
   * Only the field references are cleared here; the listeners attached in bind stay on their
   * views.
   */
  @Override public void unbind(T target) {
    target.comebackLayout = null;
    target.titleText = null;
    target.searchEdit = null;
    target.listView = null;
    target.locCityTxt = null;
    target.cityLayout = null;
    target.loadingProgressLayout = null;
  }
}
