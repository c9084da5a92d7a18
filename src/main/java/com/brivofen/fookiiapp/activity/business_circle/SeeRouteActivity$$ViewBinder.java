/*
 * Binds SeeRouteActivity's map view and title TextView by id and routes clicks on the back layout
 * to comebackClick. unbind clears both fields.
 */
package com.brivofen.fookiiapp.activity.business_circle;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.baidu.mapapi.map.MapView;
import com.brivofen.fookiiapp.R;

public class SeeRouteActivity$$ViewBinder<T extends SeeRouteActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field or method name when the id is absent from the
    // layout.
    view = finder.findRequiredView(source, R.id.see_route_mapview, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.see_route_mapview, "field 'mMapView'");
    view = finder.findRequiredView(source, R.id.pub_rgt_img_center_title, "field 'titleTxt'");
    target.titleTxt = finder.castView(view, R.id.pub_rgt_img_center_title, "field 'titleTxt'");
    view = finder.findRequiredView(source, R.id.pub_rgt_img_left_layout, "method 'comebackClick'");
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so one tap
    // finishes the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.comebackClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mMapView = null;
    target.titleTxt = null;
  }
}
