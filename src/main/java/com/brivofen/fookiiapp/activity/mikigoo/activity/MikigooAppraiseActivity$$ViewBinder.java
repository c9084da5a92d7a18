/*
 * Binds the appraisal screen's views and tap handlers onto a MikigooAppraiseActivity, and clears
 * those fields again. bind looks up each view by resource id in source through the Finder, casts
 * it to the field's declared type and stores it on target. For the four grade tabs and the back
 * area it also installs a DebouncingOnClickListener that forwards the tap to the matching activity
 * method. unbind nulls the same twelve fields, so it belongs after bind, once the views are no
 * longer used.
 */
package com.brivofen.fookiiapp.activity.mikigoo.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivofen.fookiiapp.R;
import com.view.LoadingProgressLayout;
import com.widget.XListView;

public class MikigooAppraiseActivity$$ViewBinder<T extends MikigooAppraiseActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. findRequiredView throws when the id is absent from
        // source, with the quoted description in the message. A layout missing any of these ids
        // therefore fails at bind time, not later as a null field.
        View view;
        view = (View) finder.findRequiredView(source, R.id.all_appraise_layout, "field 'allAppraiseLayout' and method 'allAppraiseClick'");
        target.allAppraiseLayout = (LinearLayout) finder.castView(view, R.id.all_appraise_layout, "field 'allAppraiseLayout'");
        // The debouncing listener collapses rapid repeat taps into one call, so a double tap on a
        // tab starts one load rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // target is final so the anonymous listener can capture it. The listener keeps
                // that reference for as long as the view holds the listener.
                target.allAppraiseClick();
            }
        });

        view = (View) finder.findRequiredView(source, R.id.good_appraise, "field 'goodAppraise' and method 'goodAppraiseClick'");
        target.goodAppraise = (LinearLayout) finder.castView(view, R.id.good_appraise, "field 'goodAppraise'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goodAppraiseClick();
            }
        });

        view = (View) finder.findRequiredView(source, R.id.middle_appraise, "field 'middAppraise' and method 'middleAppraiseClick'");
        target.middAppraise = (LinearLayout) finder.castView(view, R.id.middle_appraise, "field 'middAppraise'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.middleAppraiseClick();
            }
        });

        view = (View) finder.findRequiredView(source, R.id.bad_appraise, "field 'badAppraise' and method 'badAppraiseClick'");
        target.badAppraise = (LinearLayout) finder.castView(view, R.id.bad_appraise, "field 'badAppraise'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.badAppraiseClick();
            }
        });

        // The total and per-grade count labels, and the list below, are bound without listeners;
        // only the tab layouts and the back area react to taps.
        view = (View) finder.findRequiredView(source, R.id.all_appraise, "field 'allAppraise'");
        target.allAppraise = (TextView) finder.castView(view, R.id.all_appraise, "field 'allAppraise'");

        view = (View) finder.findRequiredView(source, R.id.good_appraise_num, "field 'good_appraise_num'");
        target.good_appraise_num = (TextView) finder.castView(view, R.id.good_appraise_num, "field 'good_appraise_num'");

        // Id and field names differ here: midd_appraise_num goes into middle_appraise_num, so
        // search by the id when editing the layout.
        view = (View) finder.findRequiredView(source, R.id.midd_appraise_num, "field 'middle_appraise_num'");
        target.middle_appraise_num = (TextView) finder.castView(view, R.id.midd_appraise_num, "field 'middle_appraise_num'");

        view = (View) finder.findRequiredView(source, R.id.bad_appraise_num, "field 'bad_appraise_num'");
        target.bad_appraise_num = (TextView) finder.castView(view, R.id.bad_appraise_num, "field 'bad_appraise_num'");

        view = (View) finder.findRequiredView(source, R.id.listView, "field 'listView'");
        target.listView = (XListView) finder.castView(view, R.id.listView, "field 'listView'");

        // The back area uses the pub_rgt_img_left_layout id but fills comebackLayout, and a tap
        // calls comebackClick, which closes the screen.
        view = (View) finder.findRequiredView(source, R.id.pub_rgt_img_left_layout, "field 'comebackLayout' and method 'comebackClick'");
        target.comebackLayout = (RelativeLayout) finder.castView(view, R.id.pub_rgt_img_left_layout, "field 'comebackLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.comebackClick();
            }
        });

        view = (View) finder.findRequiredView(source, R.id.pub_rgt_img_center_title, "field 'titleText'");
        target.titleText = (TextView) finder.castView(view, R.id.pub_rgt_img_center_title, "field 'titleText'");

        view = (View) finder.findRequiredView(source, R.id.appraise_goods_list_loading_layout, "field 'loadingProgressLayout'");
        target.loadingProgressLayout = (LoadingProgressLayout) finder.castView(view, R.id.appraise_goods_list_loading_layout, "field 'loadingProgressLayout'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listeners set in bind stay attached to their
        // views.
        target.allAppraiseLayout = null;
        target.goodAppraise = null;
        target.middAppraise = null;
        target.badAppraise = null;
        target.allAppraise = null;
        target.good_appraise_num = null;
        target.middle_appraise_num = null;
        target.bad_appraise_num = null;
        target.listView = null;
        target.comebackLayout = null;
        target.titleText = null;
        target.loadingProgressLayout = null;
    }
}
