/*
 * Connects PromotionSellerDetailActivity to its detail layout. bind finds the title, seller image,
 * name, organization, address and intro views by id and casts each into the activity's matching
 * field. It gives the back layout a click listener that calls the argument-less onClick, and
 * unbind nulls those six field references.
 */
package com.brivofen.fookiiapp.activity.promotion;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;

// Generated code from Butter Knife. Do not modify!
public class PromotionSellerDetailActivity$$ViewBinder<T extends PromotionSellerDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent, and castView fails if the view's type does not
    // match the field.
    view = finder.findRequiredView(source, R.id.pub_rgt_img_center_title, "field 'titleTxt'");
    target.titleTxt = finder.castView(view, R.id.pub_rgt_img_center_title, "field 'titleTxt'");
    view = finder.findRequiredView(source, R.id.promotion_seller_pic_img, "field 'sellerImg'");
    target.sellerImg = finder.castView(view, R.id.promotion_seller_pic_img, "field 'sellerImg'");
    view = finder.findRequiredView(source, R.id.promotion_seller_detail_name_txt, "field 'activityNameTxt'");
    target.activityNameTxt = finder.castView(view, R.id.promotion_seller_detail_name_txt, "field 'activityNameTxt'");
    view = finder.findRequiredView(source, R.id.promotion_seller_detail_organization_name_txt, "field 'organizationNameTxt'");
    target.organizationNameTxt = finder.castView(view, R.id.promotion_seller_detail_organization_name_txt, "field 'organizationNameTxt'");
    view = finder.findRequiredView(source, R.id.promotion_seller_detail_address_txt, "field 'addressTxt'");
    target.addressTxt = finder.castView(view, R.id.promotion_seller_detail_address_txt, "field 'addressTxt'");
    view = finder.findRequiredView(source, R.id.promotion_seller_detail_intro_txt, "field 'introTxt'");
    target.introTxt = finder.castView(view, R.id.promotion_seller_detail_intro_txt, "field 'introTxt'");
    view = finder.findRequiredView(source, R.id.pub_rgt_img_left_layout, "method 'onClick'");
    // Debounced, so a rapid second tap is dropped, and the clicked view p0 is not passed because
    // onClick takes no arguments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick();
      }
    });
  }

  /**
   * Only the field references are cleared, and the back layout keeps its click listener.
   */
  @Override public void unbind(T target) {
    target.titleTxt = null;
    target.sellerImg = null;
    target.activityNameTxt = null;
    target.organizationNameTxt = null;
    target.addressTxt = null;
    target.introTxt = null;
  }
}
