/*
 * Connects the views of HomepageSearchResultActivity's layout to its fields and routes seven taps
 * to its handler methods. bind looks up fifteen views by resource id in the source, casts each to
 * its field's type and stores it on the target. For the clear icon, the back area and the five
 * hot-keyword labels, bind also attaches a listener that calls the matching target method. unbind
 * only clears those fifteen fields. bind must run before the activity reads any of these fields,
 * and it can assign them only because the target's fields are not private.
 */
package com.brivofen.fookiiapp.activity.property_search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;
import com.view.LoadingProgressLayout;

public class HomepageSearchResultActivity$$ViewBinder<T extends HomepageSearchResultActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The same local view is reused for every lookup. Each pair of calls first finds the view,
   * failing with the given description in the message if the id is absent, then casts it to the
   * declared field type through the generic castView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.zj_search_rgt_txt_edit, "field 'keyEdit'");
    target.keyEdit = finder.castView(view, R.id.zj_search_rgt_txt_edit, "field 'keyEdit'");
    view = finder.findRequiredView(source, R.id.zj_search_rgt_txt_delete, "field 'deleteKeyImage' and method 'clickSearchDeleteBtn'");
    target.deleteKeyImage = finder.castView(view, R.id.zj_search_rgt_txt_delete, "field 'deleteKeyImage'");
    // The listener holds the final target passed to bind, so a click calls the target's method
    // directly. DebouncingOnClickListener drops further clicks until the main thread resets it, so
    // a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clickSearchDeleteBtn();
      }
    });
    // The back area is a RelativeLayout, and tapping it closes the activity through
    // clickComebackBtn.
    view = finder.findRequiredView(source, R.id.zj_search_rgt_txt_comeback, "field 'cancelLayout' and method 'clickComebackBtn'");
    target.cancelLayout = finder.castView(view, R.id.zj_search_rgt_txt_comeback, "field 'cancelLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clickComebackBtn();
      }
    });
    // Fields with no click handler, such as the result list and the hot-keyword container, are
    // only looked up and assigned.
    view = finder.findRequiredView(source, R.id.home_page_search_result_listview, "field 'resultListView'");
    target.resultListView = finder.castView(view, R.id.home_page_search_result_listview, "field 'resultListView'");
    view = finder.findRequiredView(source, R.id.home_page_search_result_hot_layout, "field 'hotKeyLayout'");
    target.hotKeyLayout = finder.castView(view, R.id.home_page_search_result_hot_layout, "field 'hotKeyLayout'");
    view = finder.findRequiredView(source, R.id.home_page_search_result_hot_text, "field 'hotKeyTxt' and method 'clickHotTextBtn'");
    target.hotKeyTxt = finder.castView(view, R.id.home_page_search_result_hot_text, "field 'hotKeyTxt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clickHotTextBtn();
      }
    });
    view = finder.findRequiredView(source, R.id.home_page_search_result_hot_text1, "field 'hotKeyTxt1' and method 'clickHotText1Btn'");
    target.hotKeyTxt1 = finder.castView(view, R.id.home_page_search_result_hot_text1, "field 'hotKeyTxt1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clickHotText1Btn();
      }
    });
    view = finder.findRequiredView(source, R.id.home_page_search_result_hot_text2, "field 'hotKeyTxt2' and method 'clickHotText2Btn'");
    target.hotKeyTxt2 = finder.castView(view, R.id.home_page_search_result_hot_text2, "field 'hotKeyTxt2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clickHotText2Btn();
      }
    });
    view = finder.findRequiredView(source, R.id.home_page_search_result_hot_text3, "field 'hotKeyTxt3' and method 'clickHotText3Btn'");
    target.hotKeyTxt3 = finder.castView(view, R.id.home_page_search_result_hot_text3, "field 'hotKeyTxt3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clickHotText3Btn();
      }
    });
    view = finder.findRequiredView(source, R.id.home_page_search_result_hot_text4, "field 'hotKeyTxt4' and method 'clickHotText4Btn'");
    target.hotKeyTxt4 = finder.castView(view, R.id.home_page_search_result_hot_text4, "field 'hotKeyTxt4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clickHotText4Btn();
      }
    });
    view = finder.findRequiredView(source, R.id.home_page_search_result_scrollview, "field 'scrollview'");
    target.scrollview = finder.castView(view, R.id.home_page_search_result_scrollview, "field 'scrollview'");
    view = finder.findRequiredView(source, R.id.home_page_search_history_layout, "field 'historyLayout'");
    target.historyLayout = finder.castView(view, R.id.home_page_search_history_layout, "field 'historyLayout'");
    view = finder.findRequiredView(source, R.id.homepage_search_result_layout, "field 'searchResultLayout'");
    target.searchResultLayout = finder.castView(view, R.id.homepage_search_result_layout, "field 'searchResultLayout'");
    view = finder.findRequiredView(source, R.id.homepage_search_no_result_layout, "field 'noContentLayout'");
    target.noContentLayout = finder.castView(view, R.id.homepage_search_no_result_layout, "field 'noContentLayout'");
    // The loading layout is a custom view type, so castView must return LoadingProgressLayout; the
    // layout must declare that class for this id or the cast fails.
    view = finder.findRequiredView(source, R.id.homepage_search_result_loading_layout, "field 'loadingProgressLayout'");
    target.loadingProgressLayout = finder.castView(view, R.id.homepage_search_result_loading_layout, "field 'loadingProgressLayout'");
  }

  /**
   * Sets each of the fifteen bound fields back to null so the target no longer holds the views;
   * the click listeners attached in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.keyEdit = null;
    target.deleteKeyImage = null;
    target.cancelLayout = null;
    target.resultListView = null;
    target.hotKeyLayout = null;
    target.hotKeyTxt = null;
    target.hotKeyTxt1 = null;
    target.hotKeyTxt2 = null;
    target.hotKeyTxt3 = null;
    target.hotKeyTxt4 = null;
    target.scrollview = null;
    target.historyLayout = null;
    target.searchResultLayout = null;
    target.noContentLayout = null;
    target.loadingProgressLayout = null;
  }
}
