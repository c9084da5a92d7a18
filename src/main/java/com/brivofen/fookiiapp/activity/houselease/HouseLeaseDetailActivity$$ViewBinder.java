/*
 * Binds the views of the HouseLeaseDetailActivity layout to that activity's annotated fields, and
 * wires the back and call taps to its handler methods. bind takes a Finder and a source. For each
 * id it looks the view up with findRequiredView, casts it to the field's type with castView, and
 * stores it on the target. The quoted text names the field or method, for the error raised when a
 * required view is missing. unbind only nulls the 23 fields that bind assigned.
 */
package com.brivofen.fookiiapp.activity.houselease;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;

/**
 * T is bounded by HouseLeaseDetailActivity so bind and unbind can write that class's
 * package-private fields directly, which also requires this class to sit in the same package.
 */
public class HouseLeaseDetailActivity$$ViewBinder<T extends HouseLeaseDetailActivity> implements ViewBinder<T> {
  /**
   * The single local view is reused for every lookup. Each id is fetched on its own, but a missing
   * id throws at that point, so the fields after it stay unset.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The back layout is both a field and a click target, so the one lookup serves the cast below
    // and the listener after it.
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_left_layout, "field 'comebackLayout' and method 'comebackClick'");
    target.comebackLayout = finder.castView(view, R.id.pub_rgt_txt_left_layout, "field 'comebackLayout'");
    // The listener goes on the same view object just stored in comebackLayout.
    // DebouncingOnClickListener drops clicks that follow one another too closely, so a fast double
    // tap calls comebackClick, and so finish, once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.comebackClick();
      }
    });
    view = finder.findRequiredView(source, R.id.pub_rgt_txt_center_title, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.pub_rgt_txt_center_title, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.house_detailxq_loading_layout, "field 'loadingProgressLayout'");
    target.loadingProgressLayout = finder.castView(view, R.id.house_detailxq_loading_layout, "field 'loadingProgressLayout'");
    view = finder.findRequiredView(source, R.id.house_detail_main_banner, "field 'rollPagerView'");
    target.rollPagerView = finder.castView(view, R.id.house_detail_main_banner, "field 'rollPagerView'");
    view = finder.findRequiredView(source, R.id.house_detail_tetel_all, "field 'tetelallText'");
    target.tetelallText = finder.castView(view, R.id.house_detail_tetel_all, "field 'tetelallText'");
    view = finder.findRequiredView(source, R.id.house_detail_prise, "field 'housepriseText'");
    target.housepriseText = finder.castView(view, R.id.house_detail_prise, "field 'housepriseText'");
    view = finder.findRequiredView(source, R.id.house_detail_type, "field 'housetypeText'");
    target.housetypeText = finder.castView(view, R.id.house_detail_type, "field 'housetypeText'");
    view = finder.findRequiredView(source, R.id.house_detail_mianji, "field 'housemianjiText'");
    target.housemianjiText = finder.castView(view, R.id.house_detail_mianji, "field 'housemianjiText'");
    view = finder.findRequiredView(source, R.id.house_detail_huxing, "field 'househuxingText'");
    target.househuxingText = finder.castView(view, R.id.house_detail_huxing, "field 'househuxingText'");
    view = finder.findRequiredView(source, R.id.house_detail_loucen, "field 'houseloucengText'");
    target.houseloucengText = finder.castView(view, R.id.house_detail_loucen, "field 'houseloucengText'");
    view = finder.findRequiredView(source, R.id.house_detail_describe, "field 'hosuedescribeText'");
    target.hosuedescribeText = finder.castView(view, R.id.house_detail_describe, "field 'hosuedescribeText'");
    view = finder.findRequiredView(source, R.id.house_detail_wuye, "field 'housexiaoquText'");
    target.housexiaoquText = finder.castView(view, R.id.house_detail_wuye, "field 'housexiaoquText'");
    view = finder.findRequiredView(source, R.id.house_detail_wuye_address, "field 'houseaddressText'");
    target.houseaddressText = finder.castView(view, R.id.house_detail_wuye_address, "field 'houseaddressText'");
    view = finder.findRequiredView(source, R.id.house_detail_wuyexia, "field 'housewuyeText'");
    target.housewuyeText = finder.castView(view, R.id.house_detail_wuyexia, "field 'housewuyeText'");
    view = finder.findRequiredView(source, R.id.house_detail_phone, "field 'hosuephoneText'");
    target.hosuephoneText = finder.castView(view, R.id.house_detail_phone, "field 'hosuephoneText'");
    // The eight RadioButton fields bound from here on are later gathered by the activity into one
    // list, in a fixed order, for the presenter.
    view = finder.findRequiredView(source, R.id.house_detail_radiochuang, "field 'houseDetailRadiochuang'");
    target.houseDetailRadiochuang = finder.castView(view, R.id.house_detail_radiochuang, "field 'houseDetailRadiochuang'");
    view = finder.findRequiredView(source, R.id.house_detail_radiokuangdai, "field 'houseDetailRadiokuangdai'");
    target.houseDetailRadiokuangdai = finder.castView(view, R.id.house_detail_radiokuangdai, "field 'houseDetailRadiokuangdai'");
    view = finder.findRequiredView(source, R.id.house_detail_radiodianshi, "field 'houseDetailRadiodianshi'");
    target.houseDetailRadiodianshi = finder.castView(view, R.id.house_detail_radiodianshi, "field 'houseDetailRadiodianshi'");
    view = finder.findRequiredView(source, R.id.house_detail_radioxiyi, "field 'houseDetailRadioxiyi'");
    target.houseDetailRadioxiyi = finder.castView(view, R.id.house_detail_radioxiyi, "field 'houseDetailRadioxiyi'");
    view = finder.findRequiredView(source, R.id.house_detail_radionuanqi, "field 'houseDetailRadionuanqi'");
    target.houseDetailRadionuanqi = finder.castView(view, R.id.house_detail_radionuanqi, "field 'houseDetailRadionuanqi'");
    view = finder.findRequiredView(source, R.id.house_detail_radiokongtiao, "field 'houseDetailRadiokongtiao'");
    target.houseDetailRadiokongtiao = finder.castView(view, R.id.house_detail_radiokongtiao, "field 'houseDetailRadiokongtiao'");
    view = finder.findRequiredView(source, R.id.house_detail_radiobingxiang, "field 'houseDetailRadiobingxiang'");
    target.houseDetailRadiobingxiang = finder.castView(view, R.id.house_detail_radiobingxiang, "field 'houseDetailRadiobingxiang'");
    view = finder.findRequiredView(source, R.id.house_detail_radioreshuiqi, "field 'houseDetailRadioreshuiqi'");
    target.houseDetailRadioreshuiqi = finder.castView(view, R.id.house_detail_radioreshuiqi, "field 'houseDetailRadioreshuiqi'");
    // The call button gets a listener but no field, so unbind has nothing of its own to clear.
    // Taps reach clickMobile, which passes them to the presenter.
    view = finder.findRequiredView(source, R.id.house_detail_call, "method 'clickMobile'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickMobile();
      }
    });
  }

  /**
   * Nulls each field that bind assigned, so the activity no longer references those views. The
   * listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.comebackLayout = null;
    target.titleText = null;
    target.loadingProgressLayout = null;
    target.rollPagerView = null;
    target.tetelallText = null;
    target.housepriseText = null;
    target.housetypeText = null;
    target.housemianjiText = null;
    target.househuxingText = null;
    target.houseloucengText = null;
    target.hosuedescribeText = null;
    target.housexiaoquText = null;
    target.houseaddressText = null;
    target.housewuyeText = null;
    target.hosuephoneText = null;
    target.houseDetailRadiochuang = null;
    target.houseDetailRadiokuangdai = null;
    target.houseDetailRadiodianshi = null;
    target.houseDetailRadioxiyi = null;
    target.houseDetailRadionuanqi = null;
    target.houseDetailRadiokongtiao = null;
    target.houseDetailRadiobingxiang = null;
    target.houseDetailRadioreshuiqi = null;
  }
}
