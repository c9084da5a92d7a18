/*
 * Connects MikigooAllOrderActivity to its layout: bind looks up four views by id, stores them in
 * the activity's fields and gives three views a click handler, while unbind clears the four fields
 * again. Each click listener goes on the view that was just found. The string passed with each
 * lookup is the description ButterKnife puts into its error when a required view is missing.
 */
package com.brivofen.fookiiapp.activity.mikigoo.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;
import com.view.LoadingProgressLayout;
import com.widget.XListView;

public class MikigooAllOrderActivity$$ViewBinder<T extends com.brivofen.fookiiapp.activity.mikigoo
        .activity.MikigooAllOrderActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails when an id is absent from source, so every id here must exist in the
     * activity's layout; castView then converts the view to the target field's declared type.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.mikigoo_order_list_loading_view, "field 'loadingProgressLayout'");
        target.loadingProgressLayout = finder.castView(view, R.id.mikigoo_order_list_loading_view, "field 'loadingProgressLayout'");
        view = finder.findRequiredView(source, R.id.pub_rgt_txt_right_txt, "field 'searchText' and method 'stepToOrderSearch'");
        target.searchText = finder.castView(view, R.id.pub_rgt_txt_right_txt, "field 'searchText'");
        // The debouncing listener collapses rapid repeated taps, so a burst of clicks does not
        // start several search screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.stepToOrderSearch();
            }
        });
        view = finder.findRequiredView(source, R.id.main_expandable_list_view, "field 'mListView'");
        target.mListView = finder.castView(view, R.id.main_expandable_list_view, "field 'mListView'");
        view = finder.findRequiredView(source, R.id.pub_rgt_txt_center_title, "field 'title' and method 'orderStatuSelect'");
        target.title = finder.castView(view, R.id.pub_rgt_txt_center_title, "field 'title'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.orderStatuSelect();
            }
        });
        // The back layout gets a click handler but no field, which is why unbind has nothing to
        // clear for it.
        view = finder.findRequiredView(source, R.id.pub_rgt_txt_left_layout, "method 'comebackClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.comebackClick();
            }
        });
    }

    /**
     * Only the view fields are nulled; the click listeners set in bind stay attached to their
     * views.
     */
    @Override
    public void unbind(T target) {
        target.loadingProgressLayout = null;
        target.searchText = null;
        target.mListView = null;
        target.title = null;
    }
}
