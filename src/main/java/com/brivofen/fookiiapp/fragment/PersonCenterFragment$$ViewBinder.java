/*
 * Wires PersonCenterFragment's views for ButterKnife. bind looks up each view by id inside source,
 * casts it into the matching fragment field and attaches click listeners that call the fragment's
 * handler methods; unbind clears the fields again. Ten views are stored in fields, four of those
 * also get click handlers, and eight more views get only a click handler. Every lookup is
 * required, so the layout passed as source must contain each id used here.
 */
package com.brivofen.fookiiapp.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;

public class PersonCenterFragment$$ViewBinder<T extends PersonCenterFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object searched for views, and the fragment passes its inflated root view;
   * target is final so the anonymous listeners below can call back into it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each listener is attached to whichever view it
    // holds at that moment.
    View view;
    // findRequiredView fails when the id is absent and uses the quoted text to name the field or
    // method in its error; castView then casts to the field's declared type, e.g. RelativeLayout
    // for noLoginLayout.
    view = finder.findRequiredView(source, R.id.person_center_no_login_layout, "field 'noLoginLayout'");
    target.noLoginLayout = finder.castView(view, R.id.person_center_no_login_layout, "field 'noLoginLayout'");
    view = finder.findRequiredView(source, R.id.person_center_order_layout, "field 'orderLayout' and method 'stepToPropertyStoreOrder'");
    target.orderLayout = finder.castView(view, R.id.person_center_order_layout, "field 'orderLayout'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession after one is handled,
    // so a double tap on the order entry runs stepToPropertyStoreOrder once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.stepToPropertyStoreOrder();
      }
    });
    view = finder.findRequiredView(source, R.id.person_center_ecom_order_layout, "field 'ecomOrderLayout' and method 'stepToEcomOrder'");
    target.ecomOrderLayout = finder.castView(view, R.id.person_center_ecom_order_layout, "field 'ecomOrderLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.stepToEcomOrder();
      }
    });
    view = finder.findRequiredView(source, R.id.person_center_login_layout, "field 'loginLayout'");
    target.loginLayout = finder.castView(view, R.id.person_center_login_layout, "field 'loginLayout'");
    // The photo view is both stored as ownerPhotoImg and made clickable to open the owner's
    // details.
    view = finder.findRequiredView(source, R.id.person_center_photo_image, "field 'ownerPhotoImg' and method 'stepToOwnerDetail'");
    target.ownerPhotoImg = finder.castView(view, R.id.person_center_photo_image, "field 'ownerPhotoImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.stepToOwnerDetail();
      }
    });
    view = finder.findRequiredView(source, R.id.person_center_username_text, "field 'ownerNameTxt'");
    target.ownerNameTxt = finder.castView(view, R.id.person_center_username_text, "field 'ownerNameTxt'");
    view = finder.findRequiredView(source, R.id.person_center_say_hello_txt, "field 'sayHelloTxt'");
    target.sayHelloTxt = finder.castView(view, R.id.person_center_say_hello_txt, "field 'sayHelloTxt'");
    view = finder.findRequiredView(source, R.id.person_center_system_notice_flag_img, "field 'systemNoticeFlagImg'");
    target.systemNoticeFlagImg = finder.castView(view, R.id.person_center_system_notice_flag_img, "field 'systemNoticeFlagImg'");
    view = finder.findRequiredView(source, R.id.person_center_scrollview, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.person_center_scrollview, "field 'scrollView'");
    // The description names both the field and the method because this single view serves both
    // bindings.
    view = finder.findRequiredView(source, R.id.person_center_add_account_layout, "field 'addAccoutTxt' and method 'stepToChildAccount'");
    target.addAccoutTxt = finder.castView(view, R.id.person_center_add_account_layout, "field 'addAccoutTxt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.stepToChildAccount();
      }
    });
    // From here on views are looked up only to attach a handler; no field keeps them, so unbind
    // has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.person_center_publish_layout, "method 'clickPublishOfMineBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickPublishOfMineBtn();
      }
    });
    view = finder.findRequiredView(source, R.id.person_center_share_layout, "method 'shareApp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.shareApp();
      }
    });
    view = finder.findRequiredView(source, R.id.person_center_common_setting_layout, "method 'stepToCommonSet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.stepToCommonSet();
      }
    });
    view = finder.findRequiredView(source, R.id.person_center_suggest_layout, "method 'stepToFeedback'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.stepToFeedback();
      }
    });
    view = finder.findRequiredView(source, R.id.person_center_key_of_mine, "method 'stepToKeysOfMine'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.stepToKeysOfMine();
      }
    });
    view = finder.findRequiredView(source, R.id.person_center_record_for_open_door, "method 'stepToRecordForOpenDoors'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.stepToRecordForOpenDoors();
      }
    });
    // The login button calls stepToLogin, which the fragment also exposes through its view
    // interface.
    view = finder.findRequiredView(source, R.id.person_center_login_button, "method 'stepToLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.stepToLogin();
      }
    });
    view = finder.findRequiredView(source, R.id.person_center_system_notice_layout, "method 'stepToSystemNotice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.stepToSystemNotice();
      }
    });
  }

  /**
   * Nulls the ten field references set in bind; the click listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.noLoginLayout = null;
    target.orderLayout = null;
    target.ecomOrderLayout = null;
    target.loginLayout = null;
    target.ownerPhotoImg = null;
    target.ownerNameTxt = null;
    target.sayHelloTxt = null;
    target.systemNoticeFlagImg = null;
    target.scrollView = null;
    target.addAccoutTxt = null;
  }
}
