/*
 * Connects the fee page's layout to PropertyFeeMainActivity. bind looks up each view by id in
 * source, stores it in the matching package-visible field of target, and attaches click handlers
 * that call the activity's methods. Every lookup goes through findRequiredView, so a view missing
 * from the layout stops binding with an error carrying the quoted field or method description.
 * unbind later clears the stored fields, while the listeners attached in bind stay on their views.
 * ButterKnife.bind(this) in the activity's findView is what reaches this binder.
 */
package com.brivofen.fookiiapp.activity;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;

public class PropertyFeeMainActivity$$ViewBinder<T extends PropertyFeeMainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs top to bottom in one pass. target and finder are final because the anonymous listeners
   * capture them, so each listener calls the activity instance that was bound here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same view is both stored and given a listener, which is why its description names a
    // field and a method together. castView casts to the field's declared type, so a type mismatch
    // with the layout fails with this description.
    view = finder.findRequiredView(source, R.id.pub_rgt_img_right_layout, "field 'rightLayout' and method 'rightBtnClick'");
    target.rightLayout = finder.castView(view, R.id.pub_rgt_img_right_layout, "field 'rightLayout'");
    // DebouncingOnClickListener drops a click that arrives before the previous debounced click has
    // been re-enabled, so a fast double tap reaches rightBtnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.rightBtnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.pub_rgt_img_right_img, "field 'rightImage'");
    target.rightImage = finder.castView(view, R.id.pub_rgt_img_right_img, "field 'rightImage'");
    view = finder.findRequiredView(source, R.id.pub_rgt_img_center_title, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.pub_rgt_img_center_title, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.property_fee_main_initlistview, "field 'listView' and method 'listItemClick'");
    target.listView = finder.castView(view, R.id.property_fee_main_initlistview, "field 'listView'");
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      // Only the parent list and the clicked position are forwarded. The row view and row id are
      // dropped, so listItemClick works from the position alone.
      @Override public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.listItemClick(p0, p2);
      }
    });
    view = finder.findRequiredView(source, R.id.property_fee_main_select_price, "field 'selectPriceTxt'");
    target.selectPriceTxt = finder.castView(view, R.id.property_fee_main_select_price, "field 'selectPriceTxt'");
    view = finder.findRequiredView(source, R.id.property_fee_main_all_checkbox, "field 'allCheckBox' and method 'selectFeeCheckClick'");
    target.allCheckBox = finder.castView(view, R.id.property_fee_main_all_checkbox, "field 'allCheckBox'");
    // The checkbox toggles its own checked state as part of its click, and then this handler
    // passes the box itself to selectFeeCheckClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectFeeCheckClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.property_fee_promote_layout, "field 'promoteLayout'");
    target.promoteLayout = finder.castView(view, R.id.property_fee_promote_layout, "field 'promoteLayout'");
    view = finder.findRequiredView(source, R.id.property_fee_practical_price_txt, "field 'practicalTxt'");
    target.practicalTxt = finder.castView(view, R.id.property_fee_practical_price_txt, "field 'practicalTxt'");
    view = finder.findRequiredView(source, R.id.property_fee_promote_price_txt, "field 'promoteTxt'");
    target.promoteTxt = finder.castView(view, R.id.property_fee_promote_price_txt, "field 'promoteTxt'");
    view = finder.findRequiredView(source, R.id.property_error_layout, "field 'errorLayout'");
    target.errorLayout = finder.castView(view, R.id.property_error_layout, "field 'errorLayout'");
    view = finder.findRequiredView(source, R.id.property_fee_error_progress_layout, "field 'progressLayout'");
    target.progressLayout = finder.castView(view, R.id.property_fee_error_progress_layout, "field 'progressLayout'");
    view = finder.findRequiredView(source, R.id.property_fee_error_tip_layout, "field 'noContentLayout'");
    target.noContentLayout = finder.castView(view, R.id.property_fee_error_tip_layout, "field 'noContentLayout'");
    view = finder.findRequiredView(source, R.id.property_fee_main_no_net_img, "field 'noNetImg'");
    target.noNetImg = finder.castView(view, R.id.property_fee_main_no_net_img, "field 'noNetImg'");
    view = finder.findRequiredView(source, R.id.property_fee_main_scrollview, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.property_fee_main_scrollview, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.property_fee_pay_style_rdbtn, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.property_fee_pay_style_rdbtn, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.property_fee_alipay_rdbtn, "field 'alipayRadioBtn'");
    target.alipayRadioBtn = finder.castView(view, R.id.property_fee_alipay_rdbtn, "field 'alipayRadioBtn'");
    view = finder.findRequiredView(source, R.id.property_fee_union_rdbtn, "field 'unionRadioBtn'");
    target.unionRadioBtn = finder.castView(view, R.id.property_fee_union_rdbtn, "field 'unionRadioBtn'");
    view = finder.findRequiredView(source, R.id.property_fee_wx_rdbtn, "field 'wxRadioBtn'");
    target.wxRadioBtn = finder.castView(view, R.id.property_fee_wx_rdbtn, "field 'wxRadioBtn'");
    view = finder.findRequiredView(source, R.id.property_fee_main_refresh_ptr_layout, "field 'ptrFrameLayout'");
    target.ptrFrameLayout = finder.castView(view, R.id.property_fee_main_refresh_ptr_layout, "field 'ptrFrameLayout'");
    // The last three ids are looked up only to attach listeners. No field keeps them, so unbind
    // has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.pub_rgt_img_left_layout, "method 'comebackClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.comebackClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.property_fee_error_tip_btn, "method 'stepToFindRecorder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.stepToFindRecorder();
      }
    });
    view = finder.findRequiredView(source, R.id.property_fee_main_pay_button, "method 'payFeeBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.payFeeBtnClick(p0);
      }
    });
  }

  /**
   * Nulls the same nineteen fields that bind filled. Using any of them afterwards throws a
   * NullPointerException.
   */
  @Override public void unbind(T target) {
    target.rightLayout = null;
    target.rightImage = null;
    target.titleText = null;
    target.listView = null;
    target.selectPriceTxt = null;
    target.allCheckBox = null;
    target.promoteLayout = null;
    target.practicalTxt = null;
    target.promoteTxt = null;
    target.errorLayout = null;
    target.progressLayout = null;
    target.noContentLayout = null;
    target.noNetImg = null;
    target.scrollView = null;
    target.radioGroup = null;
    target.alipayRadioBtn = null;
    target.unionRadioBtn = null;
    target.wxRadioBtn = null;
    target.ptrFrameLayout = null;
  }
}
