/*
 * Connects InventoryActivity to its layout. bind looks up each view by id in the source, casts it
 * to the type of the matching field and stores it on the target. It also attaches debounced click
 * handlers that forward to the activity's handler methods. unbind clears the stored view fields so
 * the activity no longer holds them. bind must run before any of these fields is read, which
 * ButterKnife.bind(this) in the activity triggers.
 */
package com.brivofen.fookiiapp.activity.property_store;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;
import com.view.CustomListView;
import com.view.LoadingProgressLayout;

public class InventoryActivity$$ViewBinder<T extends com.brivofen.fookiiapp.activity.property_store.InventoryActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls fetches a view that must exist, then casts it to the field's declared type.
   * The quoted text names the field or method in the exception thrown when the id is absent or the
   * cast fails, so every id here has to be present in the layout passed as source.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.inventory_receiver_address_info, "field 'receiverAddressInfo'");
    target.receiverAddressInfo = finder.castView(view, R.id.inventory_receiver_address_info, "field 'receiverAddressInfo'");
    view = finder.findRequiredView(source, R.id.inventory_total_price, "field 'totalPriceText'");
    target.totalPriceText = finder.castView(view, R.id.inventory_total_price, "field 'totalPriceText'");
    view = finder.findRequiredView(source, R.id.inventory_goods_list, "field 'listView'");
    target.listView = finder.castView(view, R.id.inventory_goods_list, "field 'listView'");
    view = finder.findRequiredView(source, R.id.inventory_receiver_name, "field 'receiverNameTxt'");
    target.receiverNameTxt = finder.castView(view, R.id.inventory_receiver_name, "field 'receiverNameTxt'");
    view = finder.findRequiredView(source, R.id.inventory_receiver_mobile, "field 'telEd'");
    target.telEd = finder.castView(view, R.id.inventory_receiver_mobile, "field 'telEd'");
    view = finder.findRequiredView(source, R.id.pub_rgt_img_center_title, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.pub_rgt_img_center_title, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.inventory_select_time, "field 'selectTimeTxt'");
    target.selectTimeTxt = finder.castView(view, R.id.inventory_select_time, "field 'selectTimeTxt'");
    view = finder.findRequiredView(source, R.id.inventory_buy_msg, "field 'buyMsg'");
    target.buyMsg = finder.castView(view, R.id.inventory_buy_msg, "field 'buyMsg'");
    view = finder.findRequiredView(source, R.id.inventory_carriage_tip_txt, "field 'carriageTipTxt'");
    target.carriageTipTxt = finder.castView(view, R.id.inventory_carriage_tip_txt, "field 'carriageTipTxt'");
    view = finder.findRequiredView(source, R.id.inventory_carriage_price, "field 'carriageTxt'");
    target.carriageTxt = finder.castView(view, R.id.inventory_carriage_price, "field 'carriageTxt'");
    view = finder.findRequiredView(source, R.id.property_store_inventory_loading_layout, "field 'loadingProgressLayout'");
    target.loadingProgressLayout = finder.castView(view, R.id.property_store_inventory_loading_layout, "field 'loadingProgressLayout'");
    // The back, time and commit buttons get listeners but no fields, because the activity only
    // needs their clicks and not the views themselves.
    view = finder.findRequiredView(source, R.id.pub_rgt_img_left_layout, "method 'comebackClick'");
    // DebouncingOnClickListener suppresses repeated clicks in quick succession, so a quick double
    // tap calls comebackClick once. The clicked view is passed through as p0.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.comebackClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.inventory_select_time_btn, "method 'selectTimeClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.selectTimeClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.inventory_commit_button, "method 'commitBtnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.commitBtnClick(p0);
        }
      });
  }

  /**
   * Only the view fields are set to null. The click listeners stay on the views and keep a
   * reference to the target until the views themselves are released.
   */
  @Override public void unbind(T target) {
    target.receiverAddressInfo = null;
    target.totalPriceText = null;
    target.listView = null;
    target.receiverNameTxt = null;
    target.telEd = null;
    target.titleText = null;
    target.selectTimeTxt = null;
    target.buyMsg = null;
    target.carriageTipTxt = null;
    target.carriageTxt = null;
    target.loadingProgressLayout = null;
  }
}
