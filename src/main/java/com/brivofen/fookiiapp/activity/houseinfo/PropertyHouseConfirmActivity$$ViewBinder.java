/*
 * Binds the five views of the house confirmation screen into the target activity's fields and
 * wires the back area and the right-hand text to the activity's click handlers through debounced
 * listeners; unbind clears the same five fields.
 */
package com.brivofen.fookiiapp.activity.houseinfo;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;

public class PropertyHouseConfirmActivity$$ViewBinder<T extends PropertyHouseConfirmActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_center_title, "field 'titleTxt'");
    target.titleTxt = finder.castView(view, R.id.pub_rgt_txt_center_title, "field 'titleTxt'");
    view = finder.findRequiredView(source, R.id.zj_property_house_confirm_tip_txt, "field 'confirmTipTxt'");
    target.confirmTipTxt = finder.castView(view, R.id.zj_property_house_confirm_tip_txt, "field 'confirmTipTxt'");
    view = finder.findRequiredView(source, R.id.zj_property_house_confirm_listview, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.zj_property_house_confirm_listview, "field 'mListView'");
    // The back area is both stored, so the activity can change its visibility, and given a
    // listener that calls comebackClick.
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_left_layout, "field 'comebackLayout' and method 'comebackClick'");
    target.comebackLayout = finder.castView(view, R.id.pub_rgt_txt_left_layout, "field 'comebackLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.comebackClick();
      }
    });
    // The right-hand text is stored for its label and visibility and forwards clicks to
    // rightbtnClick.
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_right_txt, "field 'rightTxt' and method 'rightbtnClick'");
    target.rightTxt = finder.castView(view, R.id.pub_rgt_txt_right_txt, "field 'rightTxt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.rightbtnClick();
      }
    });
  }

  /**
   * Only the fields are nulled; the two listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.titleTxt = null;
    target.confirmTipTxt = null;
    target.mListView = null;
    target.comebackLayout = null;
    target.rightTxt = null;
  }
}
