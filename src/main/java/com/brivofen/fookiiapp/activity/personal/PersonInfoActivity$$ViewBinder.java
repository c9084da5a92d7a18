/*
 * Wires the personal-info screen's views to its activity. bind looks up each view in source,
 * stores seven of them in the target's fields and attaches click handlers that call the target's
 * navigation and modify methods. Every lookup is required, so the layout must contain all sixteen
 * ids. unbind clears only the seven stored fields and leaves the listeners on their views.
 */
package com.brivofen.fookiiapp.activity.personal;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;

public class PersonInfoActivity$$ViewBinder<T extends com.brivofen.fookiiapp.activity.personal.PersonInfoActivity> implements butterknife.ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent, so a layout missing
    // any of these ids stops binding at that point. castView then casts the view to the field's
    // declared type.
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_center_title, "field 'titleTxt'");
    target.titleTxt = finder.castView(view, R.id.pub_rgt_txt_center_title, "field 'titleTxt'");
    // The portrait view is both a stored field and a click target, so this one lookup feeds both
    // the cast and the listener.
    view = finder.findRequiredView(source, R.id.owner_info_add_pic_img, "field 'potraitImg' and method 'addOwnerPic'");
    target.potraitImg = finder.castView(view, R.id.owner_info_add_pic_img, "field 'potraitImg'");
    // DebouncingOnClickListener suppresses rapid repeat taps, so a quick double tap opens the
    // photo picker once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.addOwnerPic();
      }
    });
    view = finder.findRequiredView(source, R.id.owner_info_neakname_txt, "field 'neakNameTxt'");
    target.neakNameTxt = finder.castView(view, R.id.owner_info_neakname_txt, "field 'neakNameTxt'");
    view = finder.findRequiredView(source, R.id.owner_info_sex_txt, "field 'sexTxt'");
    target.sexTxt = finder.castView(view, R.id.owner_info_sex_txt, "field 'sexTxt'");
    view = finder.findRequiredView(source, R.id.owner_info_birthday_txt, "field 'birthdayTxt'");
    target.birthdayTxt = finder.castView(view, R.id.owner_info_birthday_txt, "field 'birthdayTxt'");
    view = finder.findRequiredView(source, R.id.owner_info_profession_txt, "field 'professionTxt'");
    target.professionTxt = finder.castView(view, R.id.owner_info_profession_txt, "field 'professionTxt'");
    view = finder.findRequiredView(source, R.id.owner_info_hobby_txt, "field 'hobbyTxt'");
    target.hobbyTxt = finder.castView(view, R.id.owner_info_hobby_txt, "field 'hobbyTxt'");
    // From here on the targets only receive clicks and are not stored, which is why unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_left_layout, "method 'comebackClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.comebackClick();
      }
    });
    // The click goes to the row layout rather than the text view inside it, so the whole row is
    // tappable while the text fields above only display values.
    view = finder.findRequiredView(source, R.id.owner_info_neakname_layout, "method 'modifyNeakName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.modifyNeakName();
      }
    });
    view = finder.findRequiredView(source, R.id.owner_info_sex_layout, "method 'modifySex'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.modifySex();
      }
    });
    view = finder.findRequiredView(source, R.id.owner_info_birthday_layout, "method 'modifyBirthday'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.modifyBirthday();
      }
    });
    view = finder.findRequiredView(source, R.id.owner_info_profession_layout, "method 'modifyProfession'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.modifyProfession();
      }
    });
    view = finder.findRequiredView(source, R.id.owner_info_hobby_layout, "method 'modifyHobby'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.modifyHobby();
      }
    });
    // The address, password and mobile entries take clicks on text views directly rather than on
    // layouts.
    view = finder.findRequiredView(source, R.id.owner_info_myaddress_title_txt, "method 'modifyAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.modifyAddress();
      }
    });
    view = finder.findRequiredView(source, R.id.owner_info_password_set_txt, "method 'modifyPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.modifyPassword();
      }
    });
    view = finder.findRequiredView(source, R.id.owner_info_mobile_vertify_txt, "method 'modifyMobile'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.modifyMobile();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.titleTxt = null;
    target.potraitImg = null;
    target.neakNameTxt = null;
    target.sexTxt = null;
    target.birthdayTxt = null;
    target.professionTxt = null;
    target.hobbyTxt = null;
  }
}
