/*
 * Connects the property homepage fragment to its inflated layout. The bind method looks up each
 * view by resource id, casts it to the type of the matching fragment field and stores it there.
 * For views that have a handler in the fragment, it also installs a click or item-click listener
 * that forwards the event to that fragment method. Some views get only a field, some only a
 * listener, and the door, corporate grid and promotion views get both. The unbind method clears
 * the view fields again but does not touch the listeners it installed.
 */
package com.brivofen.fookiiapp.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;
import com.support.rollviewpager.RollPagerView;
import com.view.CircularImage;
import com.view.InitGridView;
import com.view.LoadingProgressLayout;
import com.view.ScrollViewExtend;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class PropertyHomepageFragment$$ViewBinder<T extends PropertyHomepageFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The finder abstracts over where views are looked up, and source is the root passed to it, here
   * the inflated layout. Every lookup is "required", so one missing id aborts binding part-way,
   * with earlier fields already set and later ones untouched.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local holds each looked-up view in turn, because every field or listener step needs the
    // raw view before casting.
    View view;
    // The quoted text only feeds the error message raised when the id is absent from the layout,
    // so it names the field and any method that needed the view.
    view = finder.findRequiredView(source, R.id.property_homepage_viewpager, "field 'rollPagerView'");
    // castView converts the found view to the field's declared type, here RollPagerView. A layout
    // with a different widget type under this id fails at this point rather than later in the
    // fragment.
    target.rollPagerView = finder.castView(view, R.id.property_homepage_viewpager, "field 'rollPagerView'");
    view = finder.findRequiredView(source, R.id.mainpage_titlebar_property_log_img, "field 'propertyLogoImg'");
    target.propertyLogoImg = finder.castView(view, R.id.mainpage_titlebar_property_log_img, "field 'propertyLogoImg'");
    view = finder.findRequiredView(source, R.id.mainpage_titlebar_xiala_img, "field 'propertyTitleBarImg'");
    target.propertyTitleBarImg = finder.castView(view, R.id.mainpage_titlebar_xiala_img, "field 'propertyTitleBarImg'");
    view = finder.findRequiredView(source, R.id.mainpage_titlebar_center_text, "field 'communityNameTxt'");
    target.communityNameTxt = finder.castView(view, R.id.mainpage_titlebar_center_text, "field 'communityNameTxt'");
    view = finder.findRequiredView(source, R.id.property_homepage_business_grid, "field 'businessGrid'");
    target.businessGrid = finder.castView(view, R.id.property_homepage_business_grid, "field 'businessGrid'");
    // This description names both the field and the item-click method, because the single lookup
    // serves both steps that follow.
    view = finder.findRequiredView(source, R.id.property_homepage_corp_grid, "field 'corpGrid' and method 'clickCorpFunction'");
    target.corpGrid = finder.castView(view, R.id.property_homepage_corp_grid, "field 'corpGrid'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
          // Passes the adapter view, clicked row view, position and row id through unchanged. The
          // fragment's handler then forwards only the adapter view and the position to the
          // presenter.
          target.clickCorpFunction(p0, p1, p2, p3);
        }
      });
    view = finder.findRequiredView(source, R.id.property_homepage_mikigoo_grid, "field 'mikigooGrid'");
    target.mikigooGrid = finder.castView(view, R.id.property_homepage_mikigoo_grid, "field 'mikigooGrid'");
    view = finder.findRequiredView(source, R.id.property_homepage_ptr_framelayout, "field 'ptrFrameLayout'");
    target.ptrFrameLayout = finder.castView(view, R.id.property_homepage_ptr_framelayout, "field 'ptrFrameLayout'");
    view = finder.findRequiredView(source, R.id.property_main_titlebar_account_txt, "field 'titleBarNameTxt'");
    target.titleBarNameTxt = finder.castView(view, R.id.property_main_titlebar_account_txt, "field 'titleBarNameTxt'");
    view = finder.findRequiredView(source, R.id.property_main_titlebar_left_layout, "field 'doorsLayout' and method 'openDoors'");
    target.doorsLayout = finder.castView(view, R.id.property_main_titlebar_left_layout, "field 'doorsLayout'");
    // The debouncing listener from the library drops a click that arrives while a previous click's
    // handling is still pending. This keeps a quick double tap from opening the door or starting a
    // screen twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.openDoors();
        }
      });
    view = finder.findRequiredView(source, R.id.property_main_titlebar_right_img, "field 'noticeImg'");
    target.noticeImg = finder.castView(view, R.id.property_main_titlebar_right_img, "field 'noticeImg'");
    view = finder.findRequiredView(source, R.id.property_home_page_mikigoo_layout, "field 'mikigooLayout'");
    target.mikigooLayout = finder.castView(view, R.id.property_home_page_mikigoo_layout, "field 'mikigooLayout'");
    view = finder.findRequiredView(source, R.id.property_homepage_scrollview, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.property_homepage_scrollview, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.property_home_page_loading_layout, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.property_home_page_loading_layout, "field 'loadingLayout'");
    view = finder.findRequiredView(source, R.id.property_homepage_mikigoo_banner, "field 'mikigooBannerImg'");
    target.mikigooBannerImg = finder.castView(view, R.id.property_homepage_mikigoo_banner, "field 'mikigooBannerImg'");
    view = finder.findRequiredView(source, R.id.property_homepage_more_function_txt, "field 'moreFunctionTxt'");
    target.moreFunctionTxt = finder.castView(view, R.id.property_homepage_more_function_txt, "field 'moreFunctionTxt'");
    view = finder.findRequiredView(source, R.id.property_homepage_more_function_layout, "field 'moreFunctionLayout'");
    target.moreFunctionLayout = finder.castView(view, R.id.property_homepage_more_function_layout, "field 'moreFunctionLayout'");
    view = finder.findRequiredView(source, R.id.property_homepage_promote_img, "field 'promoteImg' and method 'clickPromotionBtn'");
    target.promoteImg = finder.castView(view, R.id.property_homepage_promote_img, "field 'promoteImg'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.clickPromotionBtn();
        }
      });
    // This view has a handler but no field, so only a listener is attached, and unbind has nothing
    // to clear for it; the same holds for the three lookups after it.
    view = finder.findRequiredView(source, R.id.mainpage_titlebar_property_layout, "method 'stepToHouse'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.stepToHouse();
        }
      });
    view = finder.findRequiredView(source, R.id.property_main_titlebar_right_layout, "method 'stepToPersonCenter'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.stepToPersonCenter();
        }
      });
    view = finder.findRequiredView(source, R.id.property_homepage_search_txt, "method 'stepToSearchActivity'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.stepToSearchActivity();
        }
      });
    view = finder.findRequiredView(source, R.id.property_homepage_scanner_layout, "method 'stepToScanner'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.stepToScanner();
        }
      });
  }

  /**
   * Nulls the 18 fields assigned in bind so the fragment stops referencing its views. Listeners
   * set in bind stay on those views and still point at the target.
   */
  @Override
  public void unbind(T target) {
    target.rollPagerView = null;
    target.propertyLogoImg = null;
    target.propertyTitleBarImg = null;
    target.communityNameTxt = null;
    target.businessGrid = null;
    target.corpGrid = null;
    target.mikigooGrid = null;
    target.ptrFrameLayout = null;
    target.titleBarNameTxt = null;
    target.doorsLayout = null;
    target.noticeImg = null;
    target.mikigooLayout = null;
    target.scrollView = null;
    target.loadingLayout = null;
    target.mikigooBannerImg = null;
    target.moreFunctionTxt = null;
    target.moreFunctionLayout = null;
    target.promoteImg = null;
  }
}
