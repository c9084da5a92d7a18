/*
 * Binds the four views of one appraisal row (name, message, time and rating) onto a ViewHolder,
 * looking each up by id in source and casting it to the field type; unbind clears the same four
 * fields. The ViewHolder constructor triggers bind once for each newly inflated row.
 */
package com.brivofen.fookiiapp.activity.mikigoo.activity;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;

public class MikigooAppraiseActivity$ViewHolder$$ViewBinder<T extends MikigooAppraiseActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each lookup throws if the row layout lacks the id, so a missing view fails when the
        // first row is created.
        View view;
        view = (View) finder.findRequiredView(source, R.id.ecom_apprise_username_text, "field 'username'");
        target.username = (TextView) finder.castView(view, R.id.ecom_apprise_username_text, "field 'username'");

        view = (View) finder.findRequiredView(source, R.id.ecom_apprise_content_text, "field 'msg'");
        target.msg = (TextView) finder.castView(view, R.id.ecom_apprise_content_text, "field 'msg'");

        view = (View) finder.findRequiredView(source, R.id.ecom_apprise_time_text, "field 'date'");
        target.date = (TextView) finder.castView(view, R.id.ecom_apprise_time_text, "field 'date'");

        view = (View) finder.findRequiredView(source, R.id.ecom_apprise_ratingbar, "field 'ratingBar'");
        target.ratingBar = (RatingBar) finder.castView(view, R.id.ecom_apprise_ratingbar, "field 'ratingBar'");
    }

    @Override
    public void unbind(T target) {
        target.username = null;
        target.msg = null;
        target.date = null;
        target.ratingBar = null;
    }
}
