/*
 * Connects BindHouseActivity's view fields and click handlers to the inflated layout. bind finds
 * each view by id, casts it into the target's field and attaches listeners, and unbind clears
 * those field references again.
 */
package com.brivofen.fookiiapp.activity.houseinfo;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;

public class BindHouseActivity$$ViewBinder<T extends BindHouseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent from the layout, so
    // every listed view must exist there.
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_center_title, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.pub_rgt_txt_center_title, "field 'titleText'");
    // The commit text view is stored in commitTxt and is also the submit trigger. Its debounced
    // listener drops rapid repeat taps, so one tap starts one bind attempt.
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_right_txt, "field 'commitTxt' and method 'bindHouseByErCode'");
    target.commitTxt = finder.castView(view, R.id.pub_rgt_txt_right_txt, "field 'commitTxt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.bindHouseByErCode();
      }
    });
    view = finder.findRequiredView(source, R.id.zizaa_house_bind_name_edit, "field 'ownerNameEdit'");
    target.ownerNameEdit = finder.castView(view, R.id.zizaa_house_bind_name_edit, "field 'ownerNameEdit'");
    view = finder.findRequiredView(source, R.id.ziizaa_house_bind_code_edit, "field 'bindCodeEdit'");
    target.bindCodeEdit = finder.castView(view, R.id.ziizaa_house_bind_code_edit, "field 'bindCodeEdit'");
    // The back area is looked up only to attach its listener, so no field holds it and unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_left_layout, "method 'comebackClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.comebackClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.titleText = null;
    target.commitTxt = null;
    target.ownerNameEdit = null;
    target.bindCodeEdit = null;
  }
}
