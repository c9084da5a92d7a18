/*
 * Looks up the three views of a home-page tile by id and assigns them, cast to each field's type,
 * to the holder's fields when ButterKnife.bind(holder, view) is called. The quoted field
 * description is what the finder reports if a required id cannot be resolved in the source view.
 */
package com.brivofen.fookiiapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;

public class PropertyHomePageAdapter$ViewHolder$$ViewBinder<T extends PropertyHomePageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.property_home_page_item_image, "field 'imageView'");
    target.imageView = (ImageView) finder.castView(view, R.id.property_home_page_item_image, "field 'imageView'");
    view = (View) finder.findRequiredView(source, R.id.property_home_page_item_txt, "field 'textView'");
    target.textView = (TextView) finder.castView(view, R.id.property_home_page_item_txt, "field 'textView'");
    view = (View) finder.findRequiredView(source, R.id.property_home_page_item_notice_img, "field 'noticeImg'");
    target.noticeImg = (ImageView) finder.castView(view, R.id.property_home_page_item_notice_img, "field 'noticeImg'");
  }

  /**
   * Clears every bound field, so the holder no longer keeps references to the row's views.
   */
  @Override public void unbind(T target) {
    target.imageView = null;
    target.textView = null;
    target.noticeImg = null;
  }
}
