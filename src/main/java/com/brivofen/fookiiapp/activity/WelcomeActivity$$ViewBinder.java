/*
 * Binds the welcome screen's one image view: bind looks up the main_loading_image view, casts it
 * and stores it in mImageView, and unbind sets that field back to null.
 */
package com.brivofen.fookiiapp.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;

public class WelcomeActivity$$ViewBinder<T extends WelcomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_loading_image, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.main_loading_image, "field 'mImageView'");
  }

  @Override public void unbind(T target) {
    target.mImageView = null;
  }
}
